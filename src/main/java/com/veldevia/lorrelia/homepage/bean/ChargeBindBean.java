/*
 * Holds two strings, alipay and wechat, and an int checkStatus, exposed both as public fields and
 * through getters and setters; an unset checkStatus reads 0.
 */
package com.veldevia.lorrelia.homepage.bean;

public class ChargeBindBean {

    public String alipay;
    public int checkStatus;
    public String wechat;

    public String getAlipay() {
        return alipay;
    }

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }
}
