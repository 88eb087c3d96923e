/*
 * One content entry of logo, image, nickName, createTime, title and id strings. It matches
 * HomeBean.UserContentBean field for field but is a separate type, so neither can be passed where
 * the other is expected.
 */
package com.veldevia.lorrelia.homepage.bean;

public class ContentListBean {

    public String logo;
    public String image;
    public String nickName;
    public String createTime;
    public String title;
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

    public String getCreateTime() {
        return createTime;
    }

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }
}
