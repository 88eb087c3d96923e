/*
 * Receives the outcome of a banner express ad request. Load errors are logged remotely and locally
 * on the UI thread and then reported through FailListener. A successful load records a
 * request-success event, passes the first ad with the container and listeners to
 * AdManager.bindBannerListeners, and only then starts rendering it.
 */
package ad.kuaishou;

import android.app.Activity;
import android.view.ViewGroup;

import app.ads.listener.FailListener;
import app.common.util.text.TextHelper;
import app.util.AppUtils;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kc.openset.OSETListener;

import java.util.List;

public class BannerLoadListener implements TTAdNative.NativeExpressAdListener {

    public final AdManager bannerLoader;
    public final Activity activity;
    public final String requestId;
    public final String advertId;
    public final FailListener callback;
    public final ViewGroup container;
    public final OSETListener adListener;

    public BannerLoadListener(AdManager bannerLoader, Activity activity, String requestId, String advertId, FailListener callback, ViewGroup container, OSETListener adListener){
        this.bannerLoader=bannerLoader;
        this.activity=activity;
        this.requestId=requestId;
        this.advertId=advertId;
        this.callback=callback;
        this.container=container;
        this.adListener=adListener;
    }

    @Override
    public void onError(int code, String message) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the numeric code reaches the remote log, turned into text, so code 40001
                // becomes "40001". The message goes only into the local log entry tagged
                // showBannerError.
                AppUtils.trackEventWithError("http://track.adnetwork.example/error/log",activity,requestId,advertId,1,"chuanshanjia",TextHelper.appendToString(new StringBuilder(),code,""));
                AppUtils.appendAndLog(AppUtils.newBuilder("code:B").append(code).append("---message:B"),message,"showBannerError");
                callback.onFail();
            }
        });
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        // A gone activity and an empty or null list both report onFail.
        if (activity == null||activity.isDestroyed()||activity.isFinishing()) {
            // These early failures call onFail directly on the calling thread, unlike onError,
            // which posts it to the UI thread.
            callback.onFail();
            return;
        }
        if (list==null||list.size()==0){
            callback.onFail();
            return;
        }
        AppUtils.trackEvent("http://track.adnetwork.example/track/event/request_success",activity,requestId,advertId,1,"chuanshanjia");
        // Only the first ad in the list is used; any further ads are ignored. Binding comes before
        // render, so the listeners are in place when rendering starts.
        bannerLoader.bindBannerListeners(activity,advertId,requestId,list.get(0),container,adListener,callback);
        list.get(0).render();
    }
}
