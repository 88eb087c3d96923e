/*
 * Formats a time into a caller's pattern. It compares the time with the current moment to decide
 * whether to show only the time, the date as well, or the year too.
 */
package com.torvelio.base.utils;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time of the last refresh in the pattern given (e.g. "更新于 %s"): only the time for today, the
 * date too for other days, the year too for other years.
 */
public class DynamicTimeFormat extends SimpleDateFormat {
    public String mFormat;

    public DynamicTimeFormat(String format) {
        // format below ignores this base pattern and picks its own pattern on each call.
        super("HH:mm", Locale.CHINA);
        this.mFormat = format;
    }

    @Override
    public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        String pattern = "yyyy年M月d日 HH:mm";
        if (then.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            // The same year and the same day of year means today. A different year keeps the full
            // pattern with the year.
            pattern = then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR) ? "HH:mm" : "M月d日 HH:mm";
        }
        // mFormat must hold one %s, which receives the formatted time. pos is left untouched.
        return toAppendTo.append(String.format(mFormat, new SimpleDateFormat(pattern, Locale.CHINA).format(date)));
    }
}
