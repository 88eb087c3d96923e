/*
 * Plain data holder for one shop: ids and names, address, cover image, score, comment count and a
 * list of images. Each getter returns its field unchanged.
 */
package com.veldevia.lorrelia.homepage.bean;

import java.util.List;

public class ShopDetailsBean {

    public String id;
    public String cnName;
    public String enName;
    public String address;
    public String image;
    /**
     * Score and comment count are kept as text, so a caller that needs numbers has to parse them
     * itself.
     */
    public String score;
    public String commentCount;
    /**
     * Null when no list was set; the getter hands out this same list object.
     */
    public List<String> imagesList;

    public String getId() {
        return id;
    }

    public String getCnName() {
        return cnName;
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

    public String getScore() {
        return score;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public List<String> getImagesList() {
        return imagesList;
    }
}
