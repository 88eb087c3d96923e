/*
 * Plain data holder for one post: a list of image strings, plus a single image, a logo, the
 * content text, a nick name and a creation time, all as strings. Each getter returns its field as
 * it stands, with no copy or check.
 */
package com.veldevia.lorrelia.homepage.bean;

import java.util.List;

public class ImageListBean {

    /**
     * Null when no list was set. getImageList returns this same list object, so changes made
     * through it show here.
     */
    public List<String> imageList;
    public String image;
    public String logo;
    public String content;
    public String nickName;
    public String createTime;

    public List<String> getImageList() {
        return imageList;
    }

    public String getImage() {
        return image;
    }

    public String getLogo() {
        return logo;
    }

    public String getContent() {
        return content;
    }

    public String getNickName() {
        return nickName;
    }

    public String getCreateTime() {
        return createTime;
    }
}
