/*
 * Item click listener that drops any click arriving within MIN_CLICK_DELAY_TIME of the last
 * accepted one and passes the rest to safeClick.
 */
package com.torvelio.base.bases;

import android.view.View;
import android.widget.AdapterView;

import java.util.Calendar;

public abstract class OnItemSafeClickListener implements OnItemSafeClick { //item的安全实现

    public long lastClickTime = 0;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // The check is strict and lastClickTime changes only on accepted clicks. With the last
        // click at 1000 ms, a click at 1800 is dropped and one at 1801 passes; the starting value
        // of 0 lets the first click through.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            safeClick(parent, view, position, id);
        }
    }
}
