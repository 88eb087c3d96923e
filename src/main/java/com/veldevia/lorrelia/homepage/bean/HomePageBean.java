/*
 * A plain data holder for sixteen values, with public fields plus a getter and setter for each.
 * There is no validation, so any value set is returned unchanged.
 */
package com.veldevia.lorrelia.homepage.bean;

public class HomePageBean {

    /**
     * Unset int fields read 0, booleans false and strings null, so callers cannot tell an unset
     * value from a real 0 or false.
     */
    public int checkStatus;
    public String contribution;
    public String email;
    public String inviteCode;
    public int level;
    public String logo;
    public int merchant;
    public String name;
    public String nickName;
    public String phone;
    /**
     * Boolean getters use the "is" prefix, while all the others use "get".
     */
    public boolean redPacket;
    public int registerType;
    public int role;
    /**
     * isSetTransactionPwd and setSetTransactionPwd follow the JavaBean pattern for a boolean
     * property named setTransactionPwd, which is why the setter repeats "set".
     */
    public boolean setTransactionPwd;
    public int source;
    /**
     * userId is an int, so it cannot hold a value above 2147483647.
     */
    public int userId;

    public int getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getContribution() {
        return contribution;
    }

    public void setContribution(String contribution) {
        this.contribution = contribution;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getMerchant() {
        return merchant;
    }

    public void setMerchant(int merchant) {
        this.merchant = merchant;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isRedPacket() {
        return redPacket;
    }

    public void setRedPacket(boolean redPacket) {
        this.redPacket = redPacket;
    }

    public int getRegisterType() {
        return registerType;
    }

    public void setRegisterType(int registerType) {
        this.registerType = registerType;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public boolean isSetTransactionPwd() {
        return setTransactionPwd;
    }

    public void setSetTransactionPwd(boolean setTransactionPwd) {
        this.setTransactionPwd = setTransactionPwd;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
