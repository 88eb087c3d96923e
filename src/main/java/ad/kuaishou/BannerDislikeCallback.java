/*
 * Handles a user's dislike choice on a banner express ad. It records a close event, clears the
 * banner container, tells the OSET listener the ad closed and destroys the ad. The constructor
 * captures everything the handler needs, so each instance is tied to one ad and one container.
 */
package ad.kuaishou;

import android.app.Activity;
import android.view.ViewGroup;

import app.util.AppUtils;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kc.openset.OSETListener;

public class BannerDislikeCallback implements TTAdDislike.DislikeInteractionCallback {

    public final Activity activity;
    public final String requestId;
    public final String advertId;
    public final ViewGroup container;
    public final OSETListener listener;
    public final TTNativeExpressAd expressAd;

    public BannerDislikeCallback(Activity activity, String requestId, String advertId, ViewGroup container, OSETListener listener, TTNativeExpressAd expressAd){
        this.activity=activity;
        this.requestId=requestId;
        this.advertId=advertId;
        this.container=container;
        this.listener=listener;
        this.expressAd=expressAd;
    }

    @Override
    public void onSelected(int position, String value) {
        // Clearing the container touches views, which Android allows only on the UI thread, so the
        // whole close sequence is posted there as one task.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppUtils.trackEvent("http://track.adnetwork.example/track/event/close",activity,requestId,advertId,1,"chuanshanjia");
                container.removeAllViews();
                listener.onClose();
                // The ad is destroyed last, after its view has left the container and the listener
                // has been told.
                expressAd.destroy();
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
