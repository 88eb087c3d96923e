/*
 * One listed item: logo, image, nick name, title, url, view count and id as text, with praiseCount
 * held as an int.
 */
package com.veldevia.lorrelia.mine.bean;

public class MyGetBean {

    public String logo;
    public String image;
    public String nickName;
    public String title;
    public String url;
    /**
     * Unlike viewCount, this is an int, so a value never set reads as 0.
     */
    public int praiseCount;
    public String viewCount;
    public String id;

    public String getLogo() {
        return logo;
    }

    public String getImage() {
        return image;
    }

    public String getNickName() {
        return nickName;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public String getViewCount() {
        return viewCount;
    }

    public String getId() {
        return id;
    }
}
