/*
 * Transfer settings: open as an int flag, with fee and balance kept as text.
 */
package com.veldevia.lorrelia.mine.bean;

public class TramsferBean {

    public int open;
    public String fee;
    public String balance;

    public int getOpen() {
        return open;
    }

    public String getFee() {
        return fee;
    }

    public String getBalance() {
        return balance;
    }
}
