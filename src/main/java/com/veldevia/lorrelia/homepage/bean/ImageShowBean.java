/*
 * Holds one image path in the public field ImgPath, with accessors.
 */
package com.veldevia.lorrelia.homepage.bean;

public class ImageShowBean {

    public String ImgPath;

    public String getImgPath() {
        return ImgPath;
    }

    public void setImgPath(String imgPath) {
        ImgPath = imgPath;
    }
}
