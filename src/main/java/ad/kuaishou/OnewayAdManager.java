/*
 * Starts Oneway SDK ads of four kinds (interstitial video, splash, interstitial image and rewarded
 * video) and keeps the live ad objects in public fields of a lazily created shared instance. Each
 * load method builds a listener that carries the request's requestId and advertId, tracks a
 * request event with a type code for that kind, then asks the SDK to load or show. Video listeners
 * get the manager back, so their ready tasks call show on the field this class set, and each new
 * load of that kind overwrites it. initSdk passes the app key to the SDK, and checkFileProvider
 * tests the provider setup.
 */
package ad.kuaishou;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;

import com.kc.openset.OSETListener;

import java.io.File;

import ad.loader.AdEventListener3;
import app.ads.listener.FailListener;
import app.util.AppUtils;

import mobi.oneway.export.Ad.OWInterstitialAd;
import mobi.oneway.export.Ad.OWInterstitialImageAd;
import mobi.oneway.export.Ad.OWRewardedAd;
import mobi.oneway.export.Ad.OWSplashAd;
import mobi.oneway.export.Ad.OnewaySdk;
import mobi.oneway.export.AdListener.OWInterstitialImageAdListener;
import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;

public class OnewayAdManager {
    /**
     * Public and mutable; getInstance creates it on the first call and returns that same object
     * afterwards.
     */
    public static OnewayAdManager instance;
    /**
     * Each of these three fields holds the ad from the most recent load of its kind; ready
     * handlers call show on it.
     */
    public OWRewardedAd rewardedAd ;
    public OWInterstitialAd interstitialAd;
    public OWInterstitialImageAd interstitialImageAd;

    public static OnewayAdManager getInstance() {
        if(instance == null) {
            instance = new OnewayAdManager();
        }
        return instance;
    }

    /**
     * The listener gets this manager so its ready task can show the ad through interstitialAd.
     * That field is assigned before loadAd. Interstitial events carry type code 3, keyed here by
     * requestId then advertId.
     */
    public void loadInterstitialAd(final Activity context, final String requestId, String placementId, final String advertId, int mode, final AdEventListener3 callback, final FailListener failCallback) {
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener(this,context,failCallback,requestId,advertId,mode,callback);
        AppUtils.trackEvent("http://stats.example/track/event/request",context,requestId,advertId, 3,"oneway");
        interstitialAd = new OWInterstitialAd(context, placementId, interstitialAdListener);
        interstitialAd.loadAd();
    }

    /**
     * Splash ads have no separate load step: show is called at once, the SDK draws into viewGroup,
     * and the listener receives the events.
     */
    public void showSplashAd(final Activity context, final String advertId, final String requestId, String placementId, ViewGroup viewGroup, final OSETListener splashCallback, final FailListener failCallback) {
        // Splash events carry type code 0. requestId and advertId go to the listener in the same
        // order as to this request event, so all splash events share keys.
        AppUtils.trackEvent("http://stats.example/track/event/request",context,requestId,advertId,0,"oneway");
        OWSplashAd splash = new OWSplashAd(placementId);
        OnewaySplashAdListener splashAdListener = new OnewaySplashAdListener(context,requestId,advertId,splashCallback,failCallback);
        splash.show(context ,viewGroup, splashAdListener);
    }

    /**
     * Image interstitials always show as soon as they are ready, with no mode choice, and report
     * through an OSETListener under type code 2. Here advertId comes before requestId in the
     * signature, yet tracking still receives them as requestId then advertId.
     */
    public void loadInterstitialImageAd(final Activity context,final  String advertId, final  String requestId, String placementId, final  OSETListener splashCallback, final  FailListener failCallback) {
        // The anonymous listener reads the interstitialImageAd field when it becomes ready, so the
        // field is assigned before loadAd is called below.
        interstitialImageAd = new OWInterstitialImageAd(context,placementId, new OWInterstitialImageAdListener() {

            @Override
            public void onAdReady() {
                AppUtils.trackEvent("http://stats.example/track/event/request_success",context,requestId,advertId,2,"oneway");
                interstitialImageAd.show(context);
            }

            @Override
            public void onAdShow(String tag) {
                AppUtils.trackEvent("http://stats.example/track/event/imp",context,requestId,advertId, 2,"oneway");
                splashCallback.onShow();
            }

            @Override
            public void onAdFinish(String tag, OnewayAdCloseType onewayAdCloseType, String sessionId) {
                // Finish is handled the same way as close: a close event is tracked and onClose is
                // called.
                AppUtils.trackEvent("http://stats.example/track/event/close",context,requestId,advertId, 2,"oneway");
                splashCallback.onClose();
            }

            @Override
            public void onAdClose(String tag, OnewayAdCloseType onewayAdCloseType) {
                AppUtils.trackEvent("http://stats.example/track/event/close",context,requestId,advertId, 2,"oneway");
                splashCallback.onClose();
            }

            @Override
            public void onAdClick(String tag) {
                AppUtils.trackEvent("http://stats.example/track/event/click",context,requestId,advertId, 2,"oneway");
                splashCallback.onClick();
            }

            @Override
            public void onSdkError(OnewaySdkError error, String message) {
                // Errors are handled inline on the SDK's thread. They are tracked with the error's
                // string form, logged, and then reported as a failure.
                AppUtils.trackEventWithError("http://stats.example/error/log",context,requestId,advertId, 2,"oneway",error+"");
                Log.e("showInsertError", "code:OW" + error + "---message:" + message);
                failCallback.onFail();
            }
        });
        AppUtils.trackEvent("http://stats.example/track/event/request",context,requestId,advertId,2,"oneway");
        interstitialImageAd.loadAd();
    }

    /**
     * rewardInput is passed to the listener, whose show task sends requestId to the reward-input
     * endpoint only when it is true. Unlike loadInterstitialAd, this method assigns the ad object
     * before it tracks the type-4 request event.
     */
    public void loadRewardedAd(final Activity context, boolean rewardInput, final String requestId, String placementId, final  String advertId, int mode, final AdEventListener3 callback, FailListener failCallback) {
        RewardAdListener rewardAdListener = new RewardAdListener(this,context,failCallback,requestId,advertId,mode,callback,rewardInput);
        rewardedAd = new OWRewardedAd(context, placementId,rewardAdListener);
        AppUtils.trackEvent("http://stats.example/track/event/request",context,requestId,advertId,4,"oneway");
        rewardedAd.loadAd();
    }

    public void initSdk(Context context,String appKey){
        // Every call configures the SDK with the app key and also turns on its debug mode.
        OnewaySdk.configure(context,appKey);
        OnewaySdk.setDebugMode(true);
    }

    /**
     * Returns true when FileProvider can map fileCachePath under the authority
     * "<package>.OWProvider", for example "com.example.app.OWProvider". Any exception, such as a
     * missing provider declaration or a path outside the provider's configured roots, logs an
     * error and yields false.
     */
    public boolean checkFileProvider(Context context, File fileCachePath) {
        try {
            String authority = context.getPackageName() + ".OWProvider";
            FileProvider.getUriForFile(context, authority, fileCachePath);
            return true;
        } catch (Exception e) {
            Log.e("initError","请检查万维需要配置的OWProvider是否正确");
            return false;
        }
    }

}
