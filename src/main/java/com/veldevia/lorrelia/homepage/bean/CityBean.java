/*
 * A city's name and id, both strings, with getters only.
 */
package com.veldevia.lorrelia.homepage.bean;

public class CityBean {

    public String cityName;
    public String cityId;

    public String getCityName() {
        return cityName;
    }

    public String getCityId() {
        return cityId;
    }
}
