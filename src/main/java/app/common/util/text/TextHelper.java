/*
 * Stateless static helpers for string building, request logging, Rx subscription and list access.
 * Several methods only forward to one implementation (newBuilder, appendEntry, buildMediaType,
 * getFromEnd), so changing that implementation changes every alias. FinanceDetailsModel takes the
 * request path: appendEntry per parameter, then buildMediaType to trim and log, then subscribe to
 * unwrap the answer.
 */
package app.common.util.text;

import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.baserx.bean.BaseBean;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;

import rx.Observable;
import rx.Subscription;

import utils.CustomDatePicker;

/**
 * The small text, request and list steps that many classes share.
 */
public class TextHelper {

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder builder(String start) {
        return newBuilder(start);
    }

    public static StringBuilder toBuilder(String start) {
        return newBuilder(start);
    }

    public static StringBuilder withSeparator(String start, String separator) {
        return new StringBuilder(start).append(separator);
    }

    /**
     * For example, indexedBuilder("item", 3, "]") holds "item3]".
     */
    public static StringBuilder indexedBuilder(String start, int index, String end) {
        return new StringBuilder(start).append(index).append(end);
    }

    public static String appendAndBuild(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    /**
     * Appends, then returns the full text. The passed builder keeps the appended parts afterwards.
     */
    public static String appendToString(StringBuilder builder, int number, String end) {
        return builder.append(number).append(end).toString();
    }

    public static String concat(StringBuilder builder, int number, String end) {
        return appendToString(builder, number, end);
    }

    /**
     * Plain concatenation, so a null argument shows up as the text "null".
     */
    public static String concat(String first, String second) {
        return first + second;
    }

    public static String join(String first, String second) {
        return first + second;
    }

    /**
     * Appends "key=value&" (with the given signs) for the entry and hands back its value.
     */
    public static Object appendEntry(Map.Entry<?, ?> entry, StringBuffer buffer, Object key, String equals, String and) {
        Object value = entry.getValue();
        // key is appended as given, not read from the entry. A null value appears as "null", and
        // the caller gets the raw value back for its own use.
        buffer.append(key).append(equals).append(value).append(and);
        return value;
    }

    /**
     * Forwards unchanged to appendEntry.
     */
    public static Object appendParam(Map.Entry<?, ?> entry, StringBuffer buffer, Object key, String equals, String and) {
        return appendEntry(entry, buffer, key, equals, and);
    }

    /**
     * Drops the buffer's last sign (offset from its end) when it is longer than min, logs the
     * request under tag and gives the body's media type.
     */
    public static MediaType buildMediaType(StringBuffer buffer, int offset, int min, String tag, JSONObject json,
                                           String prefix, String contentType) {
        if (buffer.length() > min) {
            // offset is added to the length, so -1 removes the last character. With min 0,
            // "a=1&b=2&" becomes "a=1&b=2", while an empty buffer (or one no longer than min) is
            // left as is.
            buffer.deleteCharAt(buffer.length() + offset);
        }
        // Logs at error level and joins prefix, the trimmed buffer and the JSON text with no
        // separator.
        Log.e(tag, prefix + buffer + json.toString());
        // OkHttp's MediaType.parse gives null for a type string it cannot parse.
        return MediaType.parse(contentType);
    }

    /**
     * This and the next two methods forward the same arguments to buildMediaType and return its
     * result.
     */
    public static MediaType buildJsonBody(StringBuffer buffer, int offset, int min, String tag, JSONObject json,
                                          String prefix, String contentType) {
        return buildMediaType(buffer, offset, min, tag, json, prefix, contentType);
    }

    public static MediaType mediaType(StringBuffer buffer, int offset, int min, String tag, JSONObject json,
                                      String prefix, String contentType) {
        return buildMediaType(buffer, offset, min, tag, json, prefix, contentType);
    }

    public static MediaType jsonMediaType(StringBuffer buffer, int offset, int min, String tag, JSONObject json,
                                          String prefix, String contentType) {
        return buildMediaType(buffer, offset, min, tag, json, prefix, contentType);
    }

    /**
     * Unwraps the backend answer and hands it to the subscriber.
     */
    public static <T> Subscription subscribe(Observable<BaseBean<T>> observable, RxSubscriber<T> subscriber) {
        // handleResult is applied before subscribing, so the subscriber sees the unwrapped T. The
        // returned Subscription is the caller's handle to unsubscribe.
        return observable.compose(RxHelper.<T>handleResult()).subscribe(subscriber);
    }

    public static boolean isEmpty(EditText editText) {
        // Only a zero-length text counts as empty, so a field holding just spaces gives false.
        return TextUtils.isEmpty(editText.getText().toString());
    }

    /**
     * Adds value, as two digits, to list and gives value + step.
     */
    public static int stepValue(CustomDatePicker picker, int number, ArrayList<String> list, int value, int step) {
        // The entry added is picker.formatTimeUnit(number), not value. value only feeds the
        // returned sum, so 5 with step 1 gives 6.
        list.add(picker.formatTimeUnit(number));
        return value + step;
    }

    public static float interpolate(float max, float min, float scale, float add) {
        // Scales the span between max and min and adds an offset. max 10, min 2, scale 0.5 and add
        // 2 give 6.
        return (max - min) * scale + add;
    }

    /**
     * The item index places from the end (-1 is the last).
     */
    public static Object getFromEnd(List<?> list, int index) {
        // index must be negative and no lower than -size. On a 3-item list, -1 reads item 2, -3
        // reads item 0, and 0 throws IndexOutOfBoundsException.
        return list.get(list.size() + index);
    }

    /**
     * Forwards to getFromEnd with no wrapping, so an index outside -size..-1 throws.
     */
    public static Object getCircular(List<?> list, int index) {
        return getFromEnd(list, index);
    }
}
