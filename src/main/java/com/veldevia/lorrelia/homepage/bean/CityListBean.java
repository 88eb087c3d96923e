/*
 * A list entry of id, name and pinyin strings, each exposed through a getter.
 */
package com.veldevia.lorrelia.homepage.bean;

public class CityListBean {

    public String id;
    public String name;
    public String pinyin;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }
}
