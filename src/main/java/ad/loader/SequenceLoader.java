/*
 * Runs the draw-feed waterfall: it walks the agency list that SequenceCallback stored and starts
 * one load at a time. Each handler message resumes from loadIndex, skips entries that lack a key
 * or a stored app key, starts the first usable chuanshanjia, kuaishou or guangdiantong entry and
 * returns. A failing agency calls loadCallback.onFail, which sends another message to try the next
 * entry. When the list is used up, listener gets S70002. The caller must set activity, listener,
 * width, height, placementId and adCount before the first message is handled.
 */
package ad.loader;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import ad.kuaishou.AdManager;
import ad.kuaishou.DrawFeedLoadListener;
import ad.kuaishou.GdtAdLoader;
import ad.kuaishou.KuaishouAdLoader;

import app.ads.listener.FailListener;
import app.util.AppUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class SequenceLoader {
    public Activity activity;
    public ErrorListener listener;
    public int width;
    public int height;
    public String placementId;
    public String requestId;
    public JSONArray adList;
    /**
     * The number of ads requested. It is clamped only for chuanshanjia; the other agencies receive
     * it as given.
     */
    public int adCount;

    /**
     * The same resume scheme as the banner waterfall: loadIndex moves past each entry before it is
     * tried, and loadBase shifts the loop's upper bound.
     */
    public int loadIndex = 0;
    public int loadBase = 0;

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Failure callbacks can arrive after the user has left, so the activity is checked
            // again on every step.
            if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
                listener.onError("S70070", "activity已经被关闭");
                return;
            }
            // Try the configured agencies in order, resuming after the last one tried
            int len = adList.length();
            // For a list of two entries with loadIndex 1, only entry 1 is tried; if it fails, the
            // next message finds loadIndex 2 and goes straight to the S70002 error.
            for (int i = loadIndex; i < loadBase + len; ) {
                JSONObject item = adList.optJSONObject(i % len);
                i++;
                loadIndex = i;
                String adxName = item.optString("advertisingAgency");
                String key = item.optString("key");
                String appKey = AppUtils.getAdxIntegrationPref(activity, adxName + "_appkey");
                switch (adxName) {
                    case "chuanshanjia":
                        // Entries without a placement key or without a stored app key for their
                        // agency are skipped, and the loop moves on.
                        if (TextUtils.isEmpty(key) || appKey.equals("")) {
                            break;
                        }
                        AdManager adManager = AdManager.getInstance();
                        adManager.updateConfig(activity);
                        AppUtils.trackEvent("http://track.adsdk.example/track/event/request",
                                activity, requestId, placementId, 6, "chuanshanjia");
                        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
                        // The count is clamped to the range 1 to 3: adCount 0 becomes 1, adCount 5
                        // becomes 3, and 2 stays 2.
                        int count = adCount;
                        if (count < 1) {
                            count = 1;
                        } else if (count > 3) {
                            count = 3;
                        }
                        // The image size is the loader's pixel width and height converted to dp.
                        // The express view size comes from the shared AppUtils values, not from
                        // this loader.
                        adNative.loadExpressDrawFeedAd(new AdSlot.Builder().setCodeId(key).setSupportDeepLink(true)
                                        .setImageAcceptedSize(AppUtils.px2dp(activity, width), AppUtils.px2dp(activity, height))
                                        .setExpressViewAcceptedSize(AppUtils.expressViewWidth, AppUtils.expressViewHeight)
                                        .setAdCount(count).build(),
                                new DrawFeedLoadListener(activity, requestId, placementId, loadCallback, listener));
                        return;
                    case "kuaishou":
                        if (TextUtils.isEmpty(key) || appKey.equals("")) {
                            break;
                        }
                        // This loader and the next receive loadCallback as well, so their failures
                        // continue this same waterfall.
                        KuaishouAdLoader.getInstance().loadDrawAd(
                                activity, key, requestId, placementId, adCount, listener, loadCallback
                        );
                        return;
                    case "guangdiantong":
                        if (TextUtils.isEmpty(key) || appKey.equals("")) {
                            break;
                        }
                        GdtAdLoader.getInstance().loadDrawFeed(
                                activity, key, requestId, placementId, adCount, listener, loadCallback
                        );
                        return;
                }
            }
            listener.onError("S70002", "未能匹配到合适的广告");
        }
    };

    /**
     * Each failure is routed through the handler, so the next attempt never runs inside the SDK's
     * own callback.
     */
    public FailListener loadCallback = new FailListener() {
        @Override
        public void onFail() {
            handler.sendEmptyMessage(1);
        }
    };
}
