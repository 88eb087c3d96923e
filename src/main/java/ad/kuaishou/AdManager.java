/*
 * Here the TTAdSdk is configured and loaded ads are linked to this package's listener classes.
 * initSdk stores the app id and starts the SDK. loadSplashAd refreshes the config with
 * updateConfig, sizes a splash request and passes the result to SplashLoadListener, which calls
 * back into bindSplashListener. The other bind methods are called by the load listeners, such as
 * NativeExpressLoadListener and RewardVideoLoadListener, to attach listeners that send tracking
 * events and forward them to the caller. RewardVideoLoadListener writes rewardVideoAd when a
 * reward ad is kept for later.
 */
package ad.kuaishou;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.kc.openset.OSETListener;

import ad.loader.AdEventListener3;
import ad.loader.view.ViewInserter;
import app.ads.listener.FailListener;
import app.util.AppUtils;

import java.io.File;

/**
 * Entry point for Pangle in this package. It sets up the Pangle SDK, starts splash loads and
 * attaches the per-format listeners to loaded ads. rewardVideoAd holds a reward ad that was loaded
 * for later display.
 */
public class AdManager {
    /**
     * getInstance creates this on first use. It is public and not final, so any caller can also
     * replace it.
     */
    public static AdManager instance;
    /**
     * updateConfig uses this default if initSdk has not run yet; initSdk overwrites it with the
     * real id.
     */
    public String appId = "123";
    public TTRewardVideoAd rewardVideoAd;
    public TTFullScreenVideoAd fullScreenVideoAd;

    public AdManager(){
    }
    /**
     * Attaches two listeners to one banner ad. BannerInteractionListener places the rendered view
     * into container and reports clicks, impressions and render failures. The dislike callback
     * gets the same container, ids and ad.
     */
    public final void bindBannerListeners(Activity activity, String advertId, String requestId, TTNativeExpressAd ad, ViewGroup container, OSETListener listener, FailListener loadListener){
        ad.setExpressInteractionListener(new BannerInteractionListener(activity, requestId, advertId, listener, loadListener, container));
        ad.setDislikeCallback(activity, new BannerDislikeCallback(activity, requestId, advertId, container, listener, ad));
    }
    /**
     * Binds a single ExpressInteractionListener built from the ids, both listeners and the ad
     * itself; unlike the banner path, no container or dislike callback is attached.
     */
    public final void bindExpressListener(Activity activity, String advertId, String requestId, TTNativeExpressAd ad,  OSETListener listener, FailListener loadListener){
        ad.setExpressInteractionListener(new ExpressInteractionListener(activity, requestId, advertId, listener, loadListener, ad));
    }
    /**
     * SplashLoadListener calls this after it has already put the splash view into the container,
     * so only show, click, skip and time-over events are left to report.
     */
    public final void bindSplashListener(Activity activity, String advertId, String requestId, TTSplashAd ad,  OSETListener listener){
        ad.setSplashInteractionListener(new SplashInteractionListener(activity, requestId, advertId, listener));
    }
    /**
     * The parameters run requestId then advertId, the reverse of the banner, express and splash
     * binders; callers must pass them in this order.
     */
    public final void bindFullScreenVideoListener(Activity activity, String requestId, String advertId, TTFullScreenVideoAd ad,  AdEventListener3 listener){
        ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoListener(activity, requestId, advertId, listener));
    }

    /**
     * NativeExpressLoadListener calls this once per ad before render(), so the render result
     * reaches InformationInteractionListener. The dislike callback gets the same ViewInserter and
     * ad.
     */
    public final void bindInformationListeners(Activity activity, String requestId, String advertId, TTNativeExpressAd ad,  ViewInserter listener){
        ad.setExpressInteractionListener(new InformationInteractionListener(activity, requestId, advertId, listener));
        ad.setDislikeCallback(activity, new NativeDislikeCallback(activity, requestId, advertId, listener, ad));
    }

    /**
     * isInput and failListener pass straight through to TTRewardVideoListener.
     * RewardVideoLoadListener calls this on the UI thread before it shows or stores the ad.
     */
    public final void bindRewardVideoListener(Activity activity, boolean isInput, String requestId, String advertId, TTRewardVideoAd ad,  AdEventListener3 listener, FailListener failListener){
        ad.setRewardAdInteractionListener(new TTRewardVideoListener(activity, requestId, advertId, listener, isInput, failListener));
    }


    /**
     * Pushes a new SDK config built from the appId field, which initSdk stores.
     * Unlike initSdk, it allows direct downloads on network types 4 and 5 and does not set
     * asyncInit.
     */
    public void updateConfig(Context context){
        TTAdSdk.updateAdConfig(new TTAdConfig.Builder()
                .appId(appId)
                .useTextureView(false)
                .appName(context.getApplicationInfo().name)
                .titleBarTheme(1)
                .allowShowNotify(true)
                .allowShowPageWhenScreenLock(true)
                .debug(false)
                .directDownloadNetworkType(4, 5)
                .supportMultiProcess(true)
                .needClearTaskReset()
                .build());
    }

    /**
     * Checks the authority package name plus ".TTFileProvider". For a package com.example.app the
     * authority is com.example.app.TTFileProvider. Returns false after logging when the check
     * throws, true otherwise.
     */
    public boolean checkFileProvider(Context context, File file){
        try {
            // getUriForFile throws when the file is not covered by the FileProvider configuration
            FileProvider.getUriForFile(context, context.getPackageName() + ".TTFileProvider", file);
        } catch (Exception e) {
            Log.e("initError","请检查穿山甲需要配置的TTFileProvider是否正确");
            return false;
        }
        return true;
    }

    /**
     * appId is stored before init, so later updateConfig calls rebuild the config with the same
     * id. That includes the one at the start of each loadSplashAd. This config allows direct
     * download only on network type 4, and updateConfig widens it to 4 and 5.
     */
    public void initSdk(Context context, String appId){
        this.appId = appId;
        TTAdSdk.init(context, new TTAdConfig.Builder()
                .appId(appId)
                .useTextureView(false)
                .appName(context.getApplicationInfo().name)
                .titleBarTheme(1)
                .allowShowNotify(true)
                .allowShowPageWhenScreenLock(true)
                .debug(false)
                .directDownloadNetworkType(4)
                .supportMultiProcess(true)
                .needClearTaskReset()
                .asyncInit(true)
                .build());
        Log.d("osetInit","初始化穿山甲完成-"+TTAdSdk.getAdManager().getSDKVersion());
    }
    /**
     * The first call creates the shared instance; every later call returns that same object unless
     * the public field has been reassigned.
     */
    public static AdManager getInstance() {
        if(instance == null){
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * Calls updateConfig first, so the config for each splash request is the one with network
     * types 4 and 5. The result arrives in SplashLoadListener, which fills container and binds the
     * interaction listener. loadListener hears errors and timeouts.
     */
    public void loadSplashAd(Activity context, String advertId, String requestId, String codeId, ViewGroup container,  OSETListener listener, FailListener loadListener){
        updateConfig(context);
        int height = AppUtils.defaultHeight;
        int width = AppUtils.defaultWidth;
        // A container that is not laid out yet reports 0. Each zero dimension then keeps its
        // fallback, AppUtils.defaultHeight for height or AppUtils.defaultWidth for width.
        if(container.getHeight()!=0){
            height = container.getHeight();
        }
        // Example: a container laid out 1080 wide but 0 high requests an image of 1080 by
        // AppUtils.defaultHeight.
        if(container.getWidth()!=0){
            width = container.getWidth();
        }
        //创建开屏广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId) //广告位id
                .setSupportDeepLink(true)

                .setImageAcceptedSize(width, height)
                .build();
        //加载开屏广告
        AppUtils.trackEvent("http://track.adserver.example/track/event/request", context, requestId, advertId, 0, "chuanshanjia");
        // The request event is tracked before the loader is created, so a request counts even if
        // the load later fails or times out. Its type 0 matches the 0 that every splash listener
        // uses.
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(context);
        // If 2000 passes without a result, SplashLoadListener.onTimeout posts SplashTimeoutTask,
        // which reports failure through loadListener.
        adNative.loadSplashAd(adSlot, new SplashLoadListener(this, context, requestId, advertId, loadListener, container, listener), 2000); //超时时间
    }

}
