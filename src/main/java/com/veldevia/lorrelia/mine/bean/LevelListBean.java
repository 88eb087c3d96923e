/*
 * One row of the level table shown by LevelActivity: level, value, fee and condition, all kept as
 * text.
 */
package com.veldevia.lorrelia.mine.bean;

public class LevelListBean {

    public String level;
    public String value;
    public String fee;
    public String condition;

    public String getLevel() {
        return level;
    }

    public String getValue() {
        return value;
    }

    public String getFee() {
        return fee;
    }

    public String getCondition() {
        return condition;
    }
}
