/*
 * Wraps the Sigmob SDK: initSdk starts it with an app id and key, and each load method builds a
 * request for one placement, reports a request event through AppUtils.trackEvent, then hands the
 * request to the SDK with a listener that passes results to the caller's OSETListener or
 * AdEventListener3 and FailListener. Video requests stay in public fields so the listeners, which
 * are given this object, can show the loaded ad later. One shared object is reached through
 * getInstance.
 */
package ad.kuaishou;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;

import com.kc.openset.OSETListener;
import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.Splash.WindSplashAdRequest;
import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAds;
import com.sigmob.windad.fullscreenvideo.WindFullScreenAdRequest;
import com.sigmob.windad.fullscreenvideo.WindFullScreenVideoAd;
import com.sigmob.windad.rewardedVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAd;

import java.io.File;

import app.util.AppUtils;
import ad.loader.AdEventListener3;
import app.ads.listener.FailListener;

public class SigmobAds {
    /**
     * Replaced on every loadRewardVideo call. SigmobRewardVideoListener reads it when its showType
     * is 0, so it always shows whichever request was stored last.
     */
    public WindRewardAdRequest rewardRequest;
    /**
     * Replaced on each loadFullScreenVideo call, so it holds only the latest full-screen request.
     */
    public WindFullScreenAdRequest fullScreenRequest;

    /**
     * Set by getInstance on its first call; it is public, so other code can also reassign it.
     */
    public static SigmobAds instance;

    /**
     * Returns true only when FileProvider resolves a URI for the file under the authority made of
     * the package name plus ".sigprovider", for example "com.foo.sigprovider" for package com.foo;
     * any exception, such as the one thrown when no provider is declared for that authority, is
     * logged and turned into false.
     */
    public boolean checkProvider(Context context, File file) {
        try {
            FileProvider.getUriForFile(context, context.getPackageName() + ".sigprovider", file);
            return true;
        } catch (Exception e) {
            Log.e("initError", "请检查sigmob需要配置的sigprovider是否正确");
            return false;
        }
    }

    public void initSdk(Context context,String appId,String appKey) {

        WindAds ads = WindAds.sharedAds();
        ads.startWithOptions(context, new WindAdOptions(appId, appKey));
        Log.d("osetInit", "初始化sigmob完成");
    }

    /**
     * Builds the object on the first call and returns that same object afterwards, unless instance
     * is reassigned.
     */
    public static SigmobAds getInstance() {
        if (instance == null)
            instance = new SigmobAds();
        return instance;
    }

    public void loadSplashAd(Activity activity, String advertId, String requestId, ViewGroup container, String placementId, OSETListener osetListener, FailListener failListener) {
        // The request gets an empty user id and null options, keeps auto hide enabled and passes a
        // fetch delay of 2 to the SDK.
        WindSplashAdRequest splashAdRequest = new WindSplashAdRequest(placementId, "", null);
        splashAdRequest.setDisableAutoHideAd(false);
        splashAdRequest.setFetchDelay(2);
        // Reports the request before the ad object is created; the fifth argument is 0 here, 3 for
        // full-screen video and 4 for reward video.
        AppUtils.trackEvent("http://track.adserver.example/track/event/request", activity, requestId, advertId, 0, "sigmob");
        new WindSplashAD(activity, container, splashAdRequest, new SigmobSplashAdListener(activity, requestId, advertId, osetListener, failListener));
    }

    public void loadFullScreenVideo(Activity activity, String requestId, String placementId, String advertId, int showType, AdEventListener3 listener, FailListener failListener) {
        WindFullScreenVideoAd windFullScreenVideoAd = WindFullScreenVideoAd.sharedInstance();
        // The request stays in the field because SigmobFullScreenVideoListener passes it to show() when
        // its showType is 0.
        fullScreenRequest = new WindFullScreenAdRequest(placementId, "", null);
        // The SDK object is shared, so this replaces any listener from an earlier call; it is set
        // before loadAd so the load's callbacks reach a listener built with this call's ids.
        windFullScreenVideoAd.setWindFullScreenVideoAdListener(new SigmobFullScreenVideoListener(this, activity, failListener, requestId, advertId, showType, listener));
        AppUtils.trackEvent("http://track.adserver.example/track/event/request", activity, requestId, advertId, 3, "sigmob");
        windFullScreenVideoAd.loadAd(fullScreenRequest);
    }

    public void loadRewardVideo(Activity activity, boolean reportReward, String requestId, String placementId, String advertId, int showType, AdEventListener3 listener, FailListener failListener) {
        WindRewardedVideoAd windRewardedVideoAd = WindRewardedVideoAd.sharedInstance();
        rewardRequest = new WindRewardAdRequest(placementId, "", null);
        // reportReward goes only to the listener and is not part of the request.
        windRewardedVideoAd.setWindRewardedVideoAdListener(new SigmobRewardVideoListener(this, activity, failListener, requestId, advertId, showType, listener, reportReward));
        AppUtils.trackEvent("http://track.adserver.example/track/event/request", activity, requestId, advertId, 4, "sigmob");
        windRewardedVideoAd.loadAd(rewardRequest);
    }
}
