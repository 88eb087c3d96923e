/*
 * Every read and write goes through prefs, so all keys share one private file. put picks the typed
 * setter from the value's runtime type, and get picks the typed getter from the default's type. A
 * key must therefore be read with a default of the type it was saved with. add and multiply parse
 * both texts as decimals, round the exact result half up to scale places, then strip trailing
 * zeros.
 */
package common.util.sp;

import android.content.Context;
import android.content.SharedPreferences;

import java.math.BigDecimal;

/**
 * Saved settings of the app in the preferences file "share_data" (logout clears the file), and
 * exact decimal sums and products for amounts.
 */
public class CommonUtils {
    public static final String FILE_NAME = "share_data";

    public static SharedPreferences prefs(Context context) {
        // MODE_PRIVATE keeps the file readable by this app alone.
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Saves a String, Integer, Boolean, Float or Long under key; any other value as its text.
     */
    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Strings and every other type land here as text; a null value is stored as the four
            // letters null.
            editor.putString(key, String.valueOf(object));
        }
        // apply updates memory at once and writes the file in the background, so a get right after
        // sees the new value.
        editor.apply();
    }

    /**
     * The value saved under key, read as the type of defaultObject.
     */
    public static <T> T get(Context context, String key, T defaultObject) {
        SharedPreferences sp = prefs(context);
        Object value;
        // A null default falls through to getString, which returns null when the key is absent.
        if (defaultObject instanceof Integer) {
            value = sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            value = sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            value = sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            value = sp.getLong(key, (Long) defaultObject);
        } else {
            value = sp.getString(key, (String) defaultObject);
        }
        // An unchecked cast: the value has the same type as the default that chose the getter.
        return (T) value;
    }

    public static Object getParam(Context context, String key, Object defaultObject) {
        return get(context, key, defaultObject);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    /**
     * Example: add("1.005", "2", 2) gives 3.005, which rounds half up to 3.01. add("1.5", "0.5",
     * 2) gives 2.00, which strips to 2. Text that is not a number throws NumberFormatException.
     */
    public static String add(String first, String second, int scale) {
        return new BigDecimal(first).add(new BigDecimal(second)).setScale(scale, BigDecimal.ROUND_HALF_UP)
                .stripTrailingZeros().toPlainString();
    }

    public static String multiply(String first, String second, int scale) {
        // Example: multiply("0.1", "0.3", 4) gives exactly 0.03, which scales to 0.0300 and strips
        // back to 0.03.
        return new BigDecimal(first).multiply(new BigDecimal(second)).setScale(scale, BigDecimal.ROUND_HALF_UP)
                .stripTrailingZeros().toPlainString();
    }
}
