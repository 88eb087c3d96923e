/*
 * Converts dp to whole pixels by display density, rounding to nearest: 10 dp at density 2.75 gives
 * 28.
 */
package com.torvelio.base.utils;

import android.content.Context;

/**
 * Unit conversion.
 */
public class DisplayUtil {

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
