package ad.kuaishou;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import ad.loader.AdEventListener3;
import app.ads.listener.FailListener;
import app.util.AppUtils;

/**
 * Receives a reward video load result. On success it binds TTRewardVideoListener, then shows the ad
 * or stores it, depending on loadMode.
 */
public class RewardVideoLoadListener implements TTAdNative.RewardVideoAdListener {
    /**
     * A successful load after the activity has gone goes straight to callback.onFail on the SDK's
     * callback thread. Otherwise, on the UI thread, request success is tracked and
     * TTRewardVideoListener is bound before the ad is shown or stored. A stored ad goes into
     * AdManager.rewardVideoAd, a preference records it, and rewardListener.onLoad then signals
     * that it is ready. Load errors are tracked with type 4 and logged.
     */
    public final AdManager adManager;
    public final Activity activity;
    public final String requestId;
    public final String advertId;
    public final FailListener callback;
    /**
     * Handed to bindRewardVideoListener as its isInput argument.
     */
    public final boolean needInput;
    public final AdEventListener3 rewardListener;
    public final int loadMode;

    public RewardVideoLoadListener(AdManager adManager, Activity activity, String requestId, String advertId, FailListener callback, boolean needInput, AdEventListener3 rewardListener, int loadMode){
        this.adManager = adManager;
        this.activity = activity;
        this.requestId = requestId;
        this.advertId = advertId;
        this.callback = callback;
        this.needInput = needInput;
        this.rewardListener = rewardListener;
        this.loadMode = loadMode;
    }

    @Override
    public void onError(int code, String message) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppUtils.trackEventWithError("http://track.adserver.example/error/log", activity, requestId, advertId, 4, "chuanshanjia", code+"");
                AppUtils.appendAndLog(AppUtils.newBuilder("code:B").append(code).append("---message:B"), message, "showRewardVodeoError");
                callback.onFail();
            }
        });

    }

    @Override
    public void onRewardVideoCached() {

    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd rewardVideoAd) {
        if(activity!=null && !activity.isDestroyed() && !activity.isFinishing()){
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AppUtils.trackEvent("http://track.adserver.example/track/event/request_success", activity, requestId, advertId, 4, "chuanshanjia");
                    // Binding comes first, so the interaction listener is in place before the ad
                    // is shown or handed out through AdManager.
                    adManager.bindRewardVideoListener(activity, needInput, requestId, advertId, rewardVideoAd, rewardListener, callback);

                    // loadMode 0 shows the ad at once, otherwise it is kept for later
                    if(loadMode==0){
                        rewardVideoAd.showRewardVideoAd(activity);
                    }else {
                        // AdManager keeps a single rewardVideoAd, so a later stored ad replaces an
                        // earlier one.
                        adManager.rewardVideoAd = rewardVideoAd;
                        // For advertId "a1" the key is "a1_load", and its value is the same source
                        // string the tracking calls use.
                        AppUtils.saveAdxPref(RewardVideoLoadListener.this.activity, RewardVideoLoadListener.this.advertId+"_load", "chuanshanjia");
                        rewardListener.onLoad();
                    }
                }
            });
        }else {
            callback.onFail();
        }
    }

}
