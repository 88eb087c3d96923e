/*
 * Task status of a user: a comment flag, praise and ad counts each with the count left, plus
 * token, score and contribution, all kept as text except the flag.
 */
package com.veldevia.lorrelia.mine.bean;

public class AssignmentBean {

    /**
     * Read through isComment, the usual form for a boolean getter.
     */
    public boolean comment;
    public String praiseCount;
    public String praiseCountLeft;
    public String adsCount;
    public String adsCountLeft;
    public String token;
    public String score;
    public String contribution;

    public boolean isComment() {
        return comment;
    }

    public String getPraiseCount() {
        return praiseCount;
    }

    public String getPraiseCountLeft() {
        return praiseCountLeft;
    }

    public String getAdsCount() {
        return adsCount;
    }

    public String getAdsCountLeft() {
        return adsCountLeft;
    }

    public String getToken() {
        return token;
    }

    public String getScore() {
        return score;
    }

    public String getContribution() {
        return contribution;
    }
}
