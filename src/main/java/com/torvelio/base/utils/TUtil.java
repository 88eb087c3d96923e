/*
 * Reads the screen width in pixels from the current display metrics.
 */
package com.torvelio.base.utils;

import android.content.Context;

/**
 * Screen sizes.
 */
public class TUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
