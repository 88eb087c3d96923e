/*
 * One balance, held as a BigDecimal; LevelActivity trims its trailing zeros and prints it as the
 * contribution.
 */
package com.veldevia.lorrelia.mine.bean;

import java.math.BigDecimal;

public class FinanceDetailsBean {

    public BigDecimal balance;

    public BigDecimal getBalance() {
        return balance;
    }
}
