/*
 * One money record: a description, a time kept as text, and an amount held as a BigDecimal so it
 * carries no binary rounding.
 */
package com.veldevia.lorrelia.mine.bean;

import java.math.BigDecimal;

public class FinanceGetDetailBean {

    public String desc;
    public String time;
    public BigDecimal amount;

    public String getDesc() {
        return desc;
    }

    public String getTime() {
        return time;
    }

    public BigDecimal getAmount() {
        return amount;
    }
}
