/*
 * Holds one contract list entry: price, profit and run times as strings, and max, current, status
 * and level as ints. Only status has a setter, but every field is public and can also be written
 * directly.
 */
package com.veldevia.lorrelia.contract;

public class ContractListBean {

    public String id;
    public String deviceId;
    public String name;
    public String price;
    public String profit;
    public int max;
    public int current;
    public String runTimes;
    public int status;
    public int level;
    public String rules;

    public String getId() {
        return id;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getProfit() {
        return profit;
    }

    public int getMax() {
        return max;
    }

    public int getCurrent() {
        return current;
    }

    public String getRunTimes() {
        return runTimes;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getLevel() {
        return level;
    }

    public String getRules() {
        return rules;
    }
}
