/*
 * Data holder for one discovery list entry, the element type of the list handed to FindListSuc.
 * Each getter and setter reads or writes its field unchanged. The sample in the comment below
 * shows only some keys, and image, logo, nickName and url are not in it.
 */
package com.veldevia.lorrelia.find;

public class FindListBean {


    /**
     * praiseCount : 10
     * title : 气球解绳口诀要记住：左酒右汁(纸)前环后绸！
     * isPraise:0
     * viewCount : 0
     * id : 1010
     */

    public String image;
    public int praiseCount;
    public String title;
    public String logo;
    /**
     * viewCount is a String while praiseCount and id are ints, so it must be parsed before any
     * arithmetic.
     */
    public String viewCount;
    public String nickName;
    public int id;
    public String url;
    /**
     * isPraise is an int rather than a boolean, and the sample shows it as 0. It is separate from
     * praiseCount.
     */
    public int isPraise;
    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getViewCount() {
        return viewCount;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }
}
