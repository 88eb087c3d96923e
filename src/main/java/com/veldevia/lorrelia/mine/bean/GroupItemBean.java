/*
 * One team member as listed by GroupActivity: mobile, registration time, activity degree, team
 * count and logo as text, team activity as a double, and two flags read through isAuth and
 * isMerchant.
 */
package com.veldevia.lorrelia.mine.bean;

public class GroupItemBean {

    public String mobile;
    public String registerTime;
    public String activeDegree;
    public String teamCount;
    /**
     * The only number here; a value never set reads as 0.0, while activeDegree stays text.
     */
    public double teamActiveDegree;
    public String logo;
    public boolean auth;
    public boolean merchant;

    public String getMobile() {
        return mobile;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public String getActiveDegree() {
        return activeDegree;
    }

    public String getTeamCount() {
        return teamCount;
    }

    public double getTeamActiveDegree() {
        return teamActiveDegree;
    }

    public String getLogo() {
        return logo;
    }

    public boolean isAuth() {
        return auth;
    }

    public boolean isMerchant() {
        return merchant;
    }
}
