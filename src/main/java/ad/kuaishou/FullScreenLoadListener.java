package ad.kuaishou;

import android.app.Activity;

import ad.loader.AdEventListener3;
import app.ads.listener.FailListener;
import app.common.util.text.TextHelper;
import app.util.AppUtils;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/**
 * Load listener for full-screen video ads. showType decides whether the ad is shown as soon as it
 * loads or kept in AdManager to be shown later.
 */
public class FullScreenLoadListener implements TTAdNative.FullScreenVideoAdListener {

    public final AdManager loader;
    public final Activity activity;
    public final String requestId;
    public final String advertId;
    public final FailListener callback;
    public final AdEventListener3 adCallback;
    public final int showType;


    public FullScreenLoadListener(AdManager loader, Activity activity, String requestId, String advertId,
                           FailListener callback, AdEventListener3 adCallback, int showType){
        this.loader=loader;
        this.activity=activity;
        this.requestId=requestId;
        this.advertId=advertId;
        this.callback=callback;
        this.adCallback=adCallback;
        this.showType=showType;
    }

    @Override
    public void onError(int code, String message) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppUtils.trackEventWithError("http://track.adnetwork.example/error/log",activity,requestId,advertId,3,"chuanshanjia",TextHelper.appendToString(new StringBuilder(),code,""));
                AppUtils.appendAndLog(AppUtils.newBuilder("code:B").append(code).append("---message:B"),message,"showFullVideoError");
                callback.onFail();
            }
        });
    }

    @Override
    public void onFullScreenVideoAdLoad(final TTFullScreenVideoAd ttFullScreenVideoAd) {
        // A gone activity reports onFail, since showing or storing the ad needs it.
        if (activity == null||activity.isDestroyed()||activity.isFinishing()) {
            callback.onFail();
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppUtils.trackEvent("http://track.adnetwork.example/track/event/request_success",activity,requestId,advertId,3,"chuanshanjia");
                // Listeners are bound before either branch, so a shown ad and a stored ad both
                // report their events to adCallback.
                loader.bindFullScreenVideoListener(activity,requestId,advertId,ttFullScreenVideoAd, adCallback);
                // type 0 shows right away, any other type keeps the ad for a later show
                if (showType==0) {
                    ttFullScreenVideoAd.showFullScreenVideoAd(activity);
                }else {
                    // The stored ad replaces any earlier one. The pref marks which network loaded
                    // for this advert, for example advertId "home" gives the key "home_load".
                    loader.fullScreenVideoAd=ttFullScreenVideoAd;
                    AppUtils.saveAdxPref(activity,advertId+"_load","chuanshanjia");
                    // onLoad is called only on the stored path. With showType 0, no onLoad call is
                    // made.
                    adCallback.onLoad();
                }
            }
        });
    }

    @Override
    public void onFullScreenVideoCached() {

    }
}
