/*
 * Treats null, blank text and "null" in any letter case (surrounding spaces ignored) as empty.
 * isNull returns "" for those inputs and the original string, untrimmed, otherwise.
 */
package com.torvelio.base.utils;

/**
 * Text checks for values that may arrive as null or as the text "null".
 */
public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0 || "null".equalsIgnoreCase(str.trim());
    }

    /**
     * The text itself, or "" where it is empty or "null".
     */
    public static String isNull(String str) {
        return isEmpty(str) ? "" : str;
    }
}
