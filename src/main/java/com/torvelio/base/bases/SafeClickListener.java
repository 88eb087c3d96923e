/*
 * Click listener that drops any click within MIN_CLICK_DELAY_TIME of the last accepted one and
 * passes the rest to safeClick.
 */
package com.torvelio.base.bases;

import android.view.View;

import java.util.Calendar;

//防止按钮在短时间内被重复点击
public abstract class SafeClickListener implements ISafeClick {

    public long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // The difference must be over 800, so a click exactly 800 ms after the last accepted one
        // is ignored; rejected clicks do not reset the timer.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            safeClick(v);
        }
    }

}
