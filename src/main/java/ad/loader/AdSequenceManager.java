/*
 * Loads rewarded-video ads from a server-supplied list of ad sources, starting one source at a
 * time until one begins loading. loadSequence resets the per-request fields and posts the sequence
 * request. dispatchHandler then walks adSequence from sequenceOffset, skips entries without a slot
 * key or saved app key, and hands the first usable entry to its agency's loader together with
 * loadListener. When that loader reports failure, loadListener queues another message and the walk
 * resumes where it stopped; the activity, ids, callback and offsets are shared fields read on
 * every round.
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

import app.ads.listener.FailListener;
import ad.kuaishou.AdManager;
import ad.kuaishou.GdtAdLoader;
import ad.kuaishou.InterstitialAdLoader;
import ad.kuaishou.KuaishouAdLoader;
import ad.kuaishou.MtgAdManager;
import ad.kuaishou.OnewayAdManager;
import ad.kuaishou.RewardVideoLoadListener;
import ad.kuaishou.SigmobAds;
import app.util.AppUtils;
import com.kc.openset.opendsp.OpenDspManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广告加载调度器
 * 负责按顺序加载和展示多个广告源（穿山甲、优量汇、快手、Sigmob 等）的激励视频广告。
 */
public class AdSequenceManager {

    /**
     * Created lazily by getInstance and cleared by release, so the first getInstance after a
     * release builds a new manager with new handlers.
     */
    public static AdSequenceManager instance;

    public String requestKey;
    public JSONArray adSequence;
    /**
     * Position of the next entry to try; it keeps counting past the list length, is reduced modulo
     * the length when read, and is reset to 0 by loadSequence.
     */
    public int sequenceOffset = 0;
    /**
     * Passed to every loader except the "xinyi" one; loadSequence resets it to 0.
     */
    public int adIndex;
    /**
     * Extra attempts allowed beyond one pass over the list: with 3 entries and attemptBase 2, the
     * walk may try indexes 0, 1, 2, 0, 1. loadSequence does not reset it.
     */
    public int attemptBase = 0;
    public boolean expressMode = false;

    public Activity activity;
    public String advertId;
    public String requestId;
    public List<Integer> shownIndexes = new ArrayList<>();
    public AdEventListener3 callback;

    /**
     * 单例获取
     */
    public static AdSequenceManager getInstance() {
        if (instance == null) {
            instance = new AdSequenceManager();
        }
        return instance;
    }

    /**
     * 从服务端获取广告序列并开始加载
     */
    public void loadSequence(Activity activity, String advertId, AdEventListener3 callback) {
        // Every request starts from the first entry; adSequence, requestId and attemptBase keep
        // their earlier values here.
        adIndex = 0;
        this.callback = callback;
        this.activity = activity;
        this.advertId = advertId;
        // Resets the stored "<advertId>_load" preference entry before the new request.
        AppUtils.saveAdxPref(activity, advertId + "_load", "");

        sequenceOffset = 0;
        shownIndexes.clear();

        Map<String, Object> params = new HashMap<>();
        params.put("appKey", AppUtils.appId);
        params.put("advertId", advertId);

        // The reply goes to RequestCallback, which receives this manager, the activity and the
        // callback; adSequence must be set before dispatchHandler gets its first message.
        AppUtils.postJson(activity, "https://api.adplatform.example/ad/sdk/sequence", params, new RequestCallback(this, activity, callback));
    }

    /**
     * 释放所有广告 SDK 资源
     */
    public void release() {
        // 释放快手
        try {
            // Each block first probes for the SDK class; if the class is absent,
            // ClassNotFoundException is caught and that SDK is skipped, so release works with any
            // subset of SDKs bundled. Only the held ad references are dropped.
            Class.forName("com.kwad.sdk.api.KsAdSDK");
            KuaishouAdLoader kuaishouLoader = KuaishouAdLoader.getInstance();
            if (kuaishouLoader.rewardVideoAd != null) {
                kuaishouLoader.rewardVideoAd = null;
            }
        } catch (Exception e) {
        }

        // 释放 Sigmob
        try {
            Class.forName("com.sigmob.windad.WindAds");
            SigmobAds sigmobManager = SigmobAds.getInstance();
            if (sigmobManager.rewardRequest != null) {
                sigmobManager.rewardRequest = null;
            }
        } catch (Exception e) {
        }

        // 释放穿山甲
        try {
            Class.forName("com.bytedance.sdk.openadsdk.TTAdSdk");
            AdManager adManager = AdManager.getInstance();
            if (adManager.rewardVideoAd != null) {
                adManager.rewardVideoAd = null;
            }
        } catch (Exception e) {
        }

        // 释放优量汇
        try {
            Class.forName("com.qq.e.ads.splash.SplashAD");
            GdtAdLoader gdtLoader = GdtAdLoader.getInstance();
            if (gdtLoader.rewardVideoAd != null) {
                gdtLoader.rewardVideoAd = null;
            }
            if (gdtLoader.expressRewardVideoAd != null) {
                gdtLoader.expressRewardVideoAd = null;
            }
        } catch (Exception e) {
        }

        // With the singleton cleared, the next getInstance builds a new manager whose fields start
        // from their defaults.
        instance = null;
    }

    /**
     * 广告按序加载处理器
     */
    public Handler dispatchHandler = new Handler() {
        // The no-argument Handler binds to the Looper of the thread that constructs this manager,
        // so each round runs on that thread; msg.what is never read, so any message starts a
        // round.
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // If the activity is gone, the walk stops here and reports S70070 instead of loading
            // into it.
            if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
                callback.onError("S70070", "activity已经被关闭");
                return;
            }

            JSONArray sequence = adSequence;
            int currentOffset = sequenceOffset;
            int length = sequence.length();

            // 按顺序遍历广告，直到找到可用广告或序列结束
            while (currentOffset < length + attemptBase) {
                JSONObject adConfig = sequence.optJSONObject(currentOffset % length);
                currentOffset++;
                // The advanced offset is saved before the load starts, so a later failure resumes
                // at the next entry instead of retrying this one.
                sequenceOffset = currentOffset;

                String agency = adConfig.optString("advertisingAgency");
                String adKey = adConfig.optString("key");
                String adToken = adConfig.optString("token");
                // The app key is read from the integration preferences under "<agency>_appkey".
                String appKey = AppUtils.getAdxIntegrationPref(activity, agency + "_appkey");

                switch (agency) {
                    case "chuanshanjia": {
                        // An entry with no slot key or no app key is skipped with continue, which
                        // moves on to the next entry in this same round.
                        if (TextUtils.isEmpty(adKey) || appKey.equals("")) {
                            continue;
                        }
                        // 穿山甲激励视频
                        final AdManager adManager = AdManager.getInstance();
                        // Fields are copied into locals so that the load listener gets the
                        // request, advert and index that are current when the load starts.
                        Activity act = activity;
                        boolean express = expressMode;
                        String requestId = AdSequenceManager.this.requestId;
                        String advertId = AdSequenceManager.this.advertId;
                        int index = AdSequenceManager.this.adIndex;
                        AdEventListener3 listener = callback;
                        FailListener lastCallback = loadListener;

                        adManager.updateConfig(act);

                        // Records the request event, passing 4 and the agency name, before the
                        // load starts.
                        AppUtils.trackEvent("https://track.adplatform.example/track/event/request", act, requestId, advertId, 4, "chuanshanjia");

                        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(act);
                        // The accepted express size is the full screen converted from pixels to
                        // dp, using the sizes that SdkInitializer stores.
                        AdSlot slot = new AdSlot.Builder()
                                .setCodeId(adKey)
                                .setExpressViewAcceptedSize(
                                        AppUtils.px2dp(act, AppUtils.screenWidth),
                                        AppUtils.px2dp(act, AppUtils.screenHeight))
                                .setRewardName("金币")
                                .setRewardAmount(3)
                                .setOrientation(1)
                                .build();
                        // Results go to RewardVideoLoadListener, which is handed lastCallback,
                        // this manager's loadListener.
                        adNative.loadRewardVideoAd(slot,
                                new RewardVideoLoadListener(adManager, act, requestId, advertId, lastCallback, express, listener, index));
                        // break leaves the switch and reaches the return below, so a round ends
                        // after one load has started.
                        break;
                    }
                    case "guangdiantong": {
                        if (TextUtils.isEmpty(adKey) || appKey.equals("")) {
                            continue;
                        }
                        // 优量汇激励视频
                        GdtAdLoader gdtLoader = GdtAdLoader.getInstance();
                        gdtLoader.loadRewardVideo(activity, expressMode, requestId, adKey, advertId, adIndex, callback, loadListener);
                        break;
                    }
                    case "kuaishou": {
                        if (TextUtils.isEmpty(adKey) || appKey.equals("")) {
                            continue;
                        }
                        // 快手激励视频
                        KuaishouAdLoader kuaishouLoader = KuaishouAdLoader.getInstance();
                        kuaishouLoader.loadRewardVideoAd(activity, expressMode, requestId, adKey, advertId, adIndex, callback, loadListener);
                        break;
                    }
                    case "sigmob": {
                        if (TextUtils.isEmpty(adKey) || appKey.equals("")) {
                            continue;
                        }
                        // Sigmob 激励视频
                        SigmobAds sigmobManager = SigmobAds.getInstance();
                        sigmobManager.loadRewardVideo(activity, expressMode, requestId, adKey, advertId, adIndex, callback, loadListener);
                        break;
                    }
                    case "oneway": {
                        if (TextUtils.isEmpty(adKey) || appKey.equals("")) {
                            continue;
                        }
                        // OneWay 激励视频
                        OnewayAdManager onewayManager = OnewayAdManager.getInstance();
                        onewayManager.loadRewardedAd(activity, expressMode, requestId, adKey, advertId, adIndex, callback, loadListener);
                        break;
                    }
                    case "xinyi": {
                        if (TextUtils.isEmpty(adKey) || appKey.equals("")) {
                            continue;
                        }
                        // xinyi 激励视频
                        InterstitialAdLoader interLoader = InterstitialAdLoader.getInstance();
                        interLoader.showRewardVideo(activity, expressMode, requestId, adKey, advertId, callback, loadListener);
                        break;
                    }
                    case "huiliang": {
                        if (TextUtils.isEmpty(adKey) || appKey.equals("")) {
                            continue;
                        }
                        // 汇量激励视频
                        MtgAdManager mtgManager = MtgAdManager.getInstance();
                        // Only this agency also receives the entry's token.
                        mtgManager.loadRewardVideo(activity, expressMode, requestId, adKey, adToken, advertId, adIndex, callback, loadListener);
                        break;
                    }
                    case "opendsp": {
                        if (TextUtils.isEmpty(adKey) || appKey.equals("")) {
                            continue;
                        }
                        // DSP 激励视频
                        OpenDspManager dspManager = OpenDspManager.getInstance();
                        dspManager.showRewardVideo(activity, expressMode, requestId, adKey, advertId, adIndex, callback, loadListener);
                        break;
                    }
                    default:
                        // Unknown agency names are skipped, the same as entries without keys.
                        continue;
                }
                return;
            }

            // Reached when every remaining attempt was skipped, including an empty list with
            // attemptBase 0.
            callback.onError("S70002", "未能匹配到合适的广告");
        }
    };

    /**
     * 当前广告失败后自动加载下一个
     */
    public FailListener loadListener = new FailListener() {
        // Each failure queues a new message instead of calling the handler directly, so the next
        // round runs on the handler's thread after the current callback returns.
        @Override
        public void onFail() {
            dispatchHandler.sendEmptyMessage(1);
        }
    };
}
