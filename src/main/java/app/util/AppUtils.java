/*
 * Holds the SDK's process-wide static state and its shared helpers: one OkHttpClient for every
 * request, per-package SharedPreferences files for device and SDK keys, event tracking sent as GET
 * query strings, news-list parsing, and unit, hash and id helpers. The static listener fields are
 * read at event time, so a caller sets them before the reporting page runs. Tracking reads the
 * device id from preferences, so getOrCreateDeviceId must have stored one first.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.kc.openset.OSETListener;

import ad.loader.AdEventListener2;
import ad.loader.AdEventListener3;
import ad.loader.AdListener;
import ad.loader.PrizeListener;
import ad.loader.model.ContentItem;
import app.ads.content.VerifyCallback;
import app.ads.oaid.ActivityConsumer;
import lib.ad.loader.content.ContentResult;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK's shared state, its requests to the ad platform, its preferences and small helpers.
 */
public class AppUtils {

    /** The app key handed to SdkInitializer.init; every sequence request sends it. */
    public static String appId;
    /** Screen size in px, stored by SdkInitializer. */
    public static int screenWidth;
    public static int screenHeight;
    /** Width and height in px used when a container is not laid out yet. */
    public static int defaultWidth = 1080;
    public static int defaultHeight = 1920;
    /** Express size in dp of the draw (vertical video) ads; nothing in the SDK sets it. */
    public static float expressViewWidth;
    public static float expressViewHeight;

    /** Set by the SDK's caller before it opens a page that reports to them. */
    public static AdEventListener2 adConfig;
    public static AdEventListener3 rewardListener;
    public static OSETListener interstitialListener;
    public static OSETListener splashListener;
    public static ActivityConsumer netClient;
    public static AdListener adListener;
    public static PrizeListener adCache;

    /**
     * Parsed once and shared by every JSON POST.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * A single client serves all calls, so they share its connection pool and dispatcher threads.
     */
    public static OkHttpClient client = new OkHttpClient();

    /** POSTs params as a JSON object to url; the answer goes to callback on OkHttp's thread. */
    public static void postJson(Context context, String url, Map<String, Object> params, Callback callback) {
        String body = new JSONObject(params).toString();
        // The body is logged in full before sending.
        Log.d("httprequest", url + " " + body);
        // enqueue returns at once, so postJson never blocks. UI work inside callback has to be
        // posted to the main thread.
        client.newCall(new Request.Builder().url(url).post(RequestBody.create(JSON, body)).build()).enqueue(callback);
    }

    /** GETs url with params as its query; the answer is only logged. */
    public static void sendGetRequest(String url, Map<String, Object> params) {
        // HttpUrl.get throws IllegalArgumentException for a URL it cannot parse, before any
        // request is made.
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // Each value passes through String.valueOf and is percent-encoded by the builder. A
            // null value is sent as "null", and an int as its digits.
            builder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
        }
        // The call is enqueued and the method returns at once, with nothing handed back to the
        // caller.
        client.newCall(new Request.Builder().url(builder.build()).get().build()).enqueue(new VerifyCallback());
    }

    /** GETs url followed by id (the reward check of a request). */
    public static void sendTrackGet(String url, String id) {
        // id is appended with no separator and no encoding, so url must already end where the id
        // begins.
        client.newCall(new Request.Builder().url(url + id).get().build()).enqueue(new VerifyCallback());
    }

    /** Reports one ad event: type is the ad format (0 splash ... 6 draw), agency the network. */
    public static void trackEvent(String url, Context context, String requestId, String advertId, int type, String agency) {
        sendGetRequest(url, trackParams(context, requestId, advertId, type, agency));
    }

    /** Reports a network's failure with its error code. */
    public static void trackEventWithError(String url, Context context, String requestId, String advertId, int type, String agency, String errorCode) {
        // Starts from the same five parameters as trackEvent and adds errorCode as a sixth.
        Map<String, Object> params = trackParams(context, requestId, advertId, type, agency);
        params.put("errorCode", errorCode);
        sendGetRequest(url, params);
    }

    public static Map<String, Object> trackParams(Context context, String requestId, String advertId, int type, String agency) {
        // A HashMap, so the query's parameter order is not fixed. type goes out as decimal text,
        // so 6 becomes "6".
        Map<String, Object> params = new HashMap<>();
        params.put("requestId", requestId);
        params.put("advertId", advertId);
        params.put("type", type);
        params.put("advertisingAgency", agency);
        // Read from preferences on every call. With nothing stored, the empty default of
        // getDeviceId is sent.
        params.put("deviceId", getDeviceId(context));
        return params;
    }

    /** The answer of /content/toutiao: its news items, or items null and the server's message. */
    public static ContentResult parseNewsList(String body) throws JSONException {
        JSONObject json = new JSONObject(body);
        ContentResult result = new ContentResult();
        // batch is read before the code check, so it is also set on failures. optInt gives 0 when
        // the field is absent.
        result.batch = json.optInt("batch");
        // Any code other than 1, including a missing one read as 0, is a failure. items is not
        // assigned and errorMessage holds message, or "" when that is absent.
        if (json.optInt("code") != 1) {
            result.errorMessage = json.optString("message");
            return result;
        }
        // Unlike the opt reads, getJSONArray throws JSONException when data is missing or not an
        // array, and that exception reaches the caller.
        JSONArray data = json.getJSONArray("data");
        result.items = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            JSONObject news = data.getJSONObject(i);
            ContentItem item = new ContentItem();
            // optString gives "" for a missing field rather than null.
            item.title = news.optString("title");
            item.author = news.optString("author");
            item.date = news.optString("date");
            item.image = news.optString("image");
            item.image2 = news.optString("image2");
            item.image3 = news.optString("image3");
            item.url = news.optString("url");
            item.htmlData = news.optString("htmlData");
            result.items.add(item);
        }
        return result;
    }

    public static SharedPreferences preferences(Context context, String name) {
        // The package name is appended to name, so "openset_device" in package a.b names the file
        // "openset_devicea.b". MODE_PRIVATE keeps the file to this app.
        return context.getSharedPreferences(name + context.getPackageName(), Context.MODE_PRIVATE);
    }

    /** The SDK's keys ("<agency>_appkey", "<advertId>_load", ...), cleared at every init; "" when unset. */
    public static String getAdxIntegrationPref(Context context, String key) {
        return preferences(context, "adxintegration").getString(key, "");
    }

    public static void saveAdxPref(Context context, String key, String value) {
        // commit writes synchronously and blocks the calling thread until the file is written. Its
        // returned success flag is ignored.
        preferences(context, "adxintegration").edit().putString(key, value).commit();
    }

    public static String getDeviceId(Context context) {
        // Both device values live in the openset_device file, and an absent key gives the default
        // "".
        return preferences(context, "openset_device").getString("DeviceId", "");
    }

    public static String getDeviceType(Context context) {
        return preferences(context, "openset_device").getString("DeviceType", "");
    }

    public static void saveDeviceId(Context context, String deviceId) {
        preferences(context, "openset_device").edit().putString("DeviceId", deviceId).commit();
    }

    public static void saveDeviceType(Context context, String deviceType) {
        preferences(context, "openset_device").edit().putString("DeviceType", deviceType).commit();
    }

    /** The saved device id, or a new random one saved with type "uuid". */
    public static String getOrCreateDeviceId(Context context) {
        String deviceId = getDeviceId(context);
        // Only an empty id counts as missing, so once an id is written it is kept. The type "uuid"
        // is written only together with a new random id.
        if (deviceId.equals("")) {
            deviceId = generateRandomId();
            saveDeviceId(context, deviceId);
            saveDeviceType(context, "uuid");
        }
        return deviceId;
    }

    /** The user id that the lucky page's saveAlipyUserId stored. */
    public static String getUserIdPref(Context context) {
        return preferences(context, "openset_Alipy").getString("UserId", "");
    }

    /** Today's spins of the lucky dial (the dial page writes the count). */
    public static int getDailyDialNum(Context context) {
        // The date is part of the file name, so each day reads a fresh file whose count starts at
        // 0. The pattern uses the default locale and time zone.
        String today = new SimpleDateFormat("yyyy_MM_dd").format(new Date(System.currentTimeMillis()));
        // getInt throws ClassCastException if this key holds a non-int value.
        return preferences(context, "openset_dial_num" + today).getInt("DeviceType", 0);
    }

    public static int dpToPx(Context context, int dp) {
        // Adding 0.5 before truncating rounds the result: 10 dp at density 2.75 is 27.5, giving 28
        // px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(Context context, int px) {
        // Same rounding the other way: 28 px at density 2.75 is about 10.18, plus 0.5 truncates to
        // 10 dp.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static String md5Hex(String text) {
        try {
            // String.valueOf turns a null text into "null" before hashing, so null input does not
            // throw.
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x on a byte gives two digits even for negative bytes, so the result is always
                // 32 lowercase hex characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this branch is not expected. It is rethrown
            // unchecked so callers need no try.
            throw new IllegalStateException(e);
        }
    }

    public static String generateRandomId() {
        // A random UUID with its four dashes removed, giving 32 lowercase hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /** Logs builder followed by message as an error under tag. */
    public static void appendAndLog(StringBuilder builder, String message, String tag) {
        // append changes the builder passed in, so it still holds the message afterwards.
        Log.e(tag, builder.append(message).toString());
    }

    public static class Checks {
        /**
         * Throws IllegalArgumentException rather than NullPointerException for null. Any non-null
         * value passes.
         */
        public static void requireNonNullWithMessage(Object value, String message) {
            if (value == null) {
                throw new IllegalArgumentException(message);
            }
        }
    }
}
