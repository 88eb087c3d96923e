/*
 * Data for one entry in FindFragment's top strip. FindTopListSuc passes a list of these to
 * imageInit. The fields match FindListBean, and each getter and setter reads or writes its field
 * unchanged.
 */
package com.veldevia.lorrelia.find;

public class FindTopListBean {

    /**
     * praiseCount : 10
     * title : 气球解绳口诀要记住：左酒右汁(纸)前环后绸！
     * viewCount : 0
     * id : 1010
     */

    public String image;
    /**
     * Sent to FindDetailsActivity under the key isPraise, where it becomes the starting like
     * count.
     */
    public int praiseCount;
    public String title;
    public String logo;
    public String viewCount;
    /**
     * The page that the detail screen's WebView opens.
     */
    public String url;
    public String nickName;
    /**
     * Turned into a String for the id extra, which the detail screen parses back with
     * Integer.parseInt.
     */
    public int id;
    public int isPraise;

    /**
     * Glide center-crops this image and rounds its corners in the strip.
     */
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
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

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }
}
