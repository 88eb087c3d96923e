/*
 * Handles a dislike choice on a native express ad shown through a ViewInserter. It records a close
 * event and tells the inserter to detach the ad, on the UI thread. Cancel and refuse do nothing,
 * so only an actual selection closes the ad.
 */
package ad.kuaishou;

import android.app.Activity;

import ad.loader.view.ViewInserter;
import app.util.AppUtils;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class NativeDislikeCallback implements TTAdDislike.DislikeInteractionCallback {

    public final Activity activity;
    public final String requestId;
    public final String advertId;
    public final ViewInserter callback;
    public final TTNativeExpressAd expressAd;

    public NativeDislikeCallback(Activity activity, String requestId, String advertId, ViewInserter callback, TTNativeExpressAd expressAd){
        this.activity=activity;
        this.requestId=requestId;
        this.advertId=advertId;
        this.callback=callback;
        this.expressAd=expressAd;
    }

    @Override
    public void onSelected(int position, String value) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppUtils.trackEvent("http://track.adnetwork.example/track/event/close",activity,requestId,advertId,5,"chuanshanjia");
                expressAd.getExpressAdView();
                // Unlike the banner dislike path, the ad is not destroyed here and no view is
                // removed directly; detaching is left to the ViewInserter.
                callback.onDetach();
            }
        });
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onRefuse() {
    }
}
