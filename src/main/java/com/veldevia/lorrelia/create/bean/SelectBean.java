/*
 * A selectable entry made of id, name, enName, address and image strings, with getters only; the
 * fields are public and so can also be written directly.
 */
package com.veldevia.lorrelia.create.bean;

public class SelectBean {

    public String id;
    public String name;
    public String enName;
    public String address;
    public String image;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEnName() {
        return enName;
    }

    public String getAddress() {
        return address;
    }

    public String getImage() {
        return image;
    }
}
