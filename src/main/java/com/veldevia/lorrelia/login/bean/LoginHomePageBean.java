/*
 * Account data of a signed-in user: access token, user id, nick name, invite code and link, logo,
 * level, phone and email, all kept as strings and read through getters.
 */
package com.veldevia.lorrelia.login.bean;

public class LoginHomePageBean {

    public String accessToken;
    public String userId;
    public String nickName;
    public String inviteCode;
    public String inviteUrl;
    public String logo;
    /**
     * The level is text, not a number.
     */
    public String level;
    public String phone;
    public String email;

    public String getAccessToken() {
        return accessToken;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getInviteUrl() {
        return inviteUrl;
    }

    public String getLogo() {
        return logo;
    }

    public String getLevel() {
        return level;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }
}
