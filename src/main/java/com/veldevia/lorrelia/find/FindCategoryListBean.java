/*
 * One category entry: an int id and a name.
 */
package com.veldevia.lorrelia.find;

public class FindCategoryListBean {

    public int id;
    public String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
