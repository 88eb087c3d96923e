/*
 * Chooses a full-screen video ad source from the server-ordered list in adList. Each message to
 * handler tries entries from nextIndex until one network loader takes the request, passing it
 * loadMode, callback and nextAdListener. A loader failure calls nextAdListener, which posts
 * another message and moves to the next entry. When no entry is left, or the activity is closed,
 * callback gets an error code. adList, activity, callback, requestId, advertId and loadMode must
 * be set before the first message is sent.
 */
package ad.loader;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import ad.kuaishou.AdManager;
import ad.kuaishou.FullScreenLoadListener;
import ad.kuaishou.GdtAdLoader;
import ad.kuaishou.KuaishouAdLoader;
import ad.kuaishou.OnewayAdManager;
import ad.kuaishou.SigmobAds;
import app.ads.listener.FailListener;
import app.util.AppUtils;
import com.kc.openset.opendsp.OpenDspManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdWaterfall {

    public String advertId;
    public int loadMode;
    public String responseBody;
    public String requestId;

    public static AdWaterfall instance;
    public JSONArray adList;
    //开始下一个广告index
    public int nextIndex = 0;
    public List<Integer> triedIndexes = new ArrayList<>();
    public int extraRounds = 0;
    /**
     * Receives this class's error codes and is also passed to every network loader for their
     * results.
     */
    public AdEventListener3 callback;
    public Activity activity;

    /**
     * Initialised with the object, so it runs on the looper of the constructing thread; nextIndex
     * is only changed here.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // A step arriving after the activity closed ends the waterfall with S70070.
            if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
                callback.onError("S70070", "activity已经被关闭");
                return;
            }
            // adList must be non-empty, since the index below is reduced modulo this length.
            int size = adList.length();
            // Example: size 2 and extraRounds 0 tries entries 0 and 1. nextIndex is raised before
            // each call so a later failure resumes at the following entry.
            while (nextIndex < size + extraRounds) {
                JSONObject opensdkAd = adList.optJSONObject(nextIndex % size);
                nextIndex++;
                String adxName = opensdkAd.optString("advertisingAgency");
                String adKey = opensdkAd.optString("key");
                String appKey = AppUtils.getAdxIntegrationPref(activity, adxName + "_appkey");
                switch (adxName) {
                    case "chuanshanjia":
                        // 穿山甲
                        if (TextUtils.isEmpty(adKey) || appKey.equals("")) {
                            // continue moves to the next entry when this network has no ad key or
                            // no stored app key.
                            continue;
                        }
                        AdManager adManager = AdManager.getInstance();
                        adManager.updateConfig(activity);
                        AppUtils.trackEvent("http://track.adserver.example/track/event/request", activity, requestId, advertId, 3, "chuanshanjia");
                        // Image size is fixed at 1080 by 1920, express width is the screen width
                        // converted by px2dp, and orientation is set to 1.
                        AdSlot slot = new AdSlot.Builder().setCodeId(adKey).setSupportDeepLink(true)
                                .setImageAcceptedSize(1080, 1920).setExpressViewAcceptedSize(AppUtils.px2dp(activity, AppUtils.screenWidth), 0.0F)
                                .setOrientation(1).build();
                        // FullScreenLoadListener gets nextAdListener and loadMode, so an SDK
                        // failure resumes the waterfall and the mode reaches the result handling.
                        TTAdSdk.getAdManager().createAdNative(activity)
                                .loadFullScreenVideoAd(slot, new FullScreenLoadListener(adManager, activity, requestId, advertId, nextAdListener, callback, loadMode));
                        return;
                    case "kuaishou":
                        // 快手
                        if (TextUtils.isEmpty(adKey) || appKey.equals("")) {
                            continue;
                        }
                        KuaishouAdLoader.getInstance().loadFullScreenVideoAd(activity, requestId, adKey, advertId, loadMode, callback, nextAdListener);
                        return;
                    case "guangdiantong":
                        // 广点通
                        if (TextUtils.isEmpty(adKey) || appKey.equals("")) {
                            continue;
                        }
                        GdtAdLoader.getInstance().loadFullScreenAd(activity, requestId, adKey, advertId, loadMode, callback, nextAdListener);
                        return;
                    case "sigmob":
                        // sigmob
                        if (TextUtils.isEmpty(adKey) || appKey.equals("")) {
                            continue;
                        }
                        SigmobAds.getInstance().loadFullScreenVideo(activity, requestId, adKey, advertId, loadMode, callback, nextAdListener);
                        return;
                    case "opendsp":
                        // opendsp
                        if (TextUtils.isEmpty(adKey) || appKey.equals("")) {
                            continue;
                        }
                        OpenDspManager.getInstance().showFullScreenVideo(activity, requestId, adKey, advertId, loadMode, callback, nextAdListener);
                        return;
                    case "oneway":
                        // oneway
                        if (TextUtils.isEmpty(adKey) || appKey.equals("")) {
                            continue;
                        }
                        OnewayAdManager.getInstance().loadInterstitialAd(activity, requestId, adKey, advertId, loadMode, callback, nextAdListener);
                        return;
                    // Unknown network names are skipped.
                    default:
                        continue;
                }
            }
            // Every entry in range was skipped or its loader had failed.
            callback.onError("S70002", "未能匹配到合适的广告");
        }
    };

    /**
     * Shared by all network loaders; posting message 1 moves the next attempt onto the handler's
     * thread.
     */
    public FailListener nextAdListener = new FailListener() {
        @Override
        public void onFail() {
            handler.sendEmptyMessage(1);
        }
    };

}
