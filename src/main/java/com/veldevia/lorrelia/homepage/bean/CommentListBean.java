/*
 * One comment: logo, nickName, score, createTime and content, all strings. Callers that need score
 * or createTime as a number or date must parse them.
 */
package com.veldevia.lorrelia.homepage.bean;

public class CommentListBean {

    public String logo;
    public String nickName;
    public String score;
    public String createTime;
    public String content;

    public String getLogo() {
        return logo;
    }

    public String getNickName() {
        return nickName;
    }

    public String getScore() {
        return score;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }
}
