/*
 * Turns the callbacks for one interaction-express request into tracking calls and OSETListener
 * calls. The activity, both ids and both listeners are kept in final fields and read by every
 * callback. Rendering gates everything else: onRenderSuccess displays the ad, and only after that
 * can show, click and dismiss arrive, each tracked before it is forwarded. Render failures and a
 * dead activity go to callback and never to listener.
 */
package ad.kuaishou;

import android.app.Activity;
import android.view.View;

import app.ads.listener.FailListener;
import app.util.AppUtils;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kc.openset.OSETListener;

/**
 * Interaction listener that shows the ad as an interaction express ad once rendering succeeds.
 * Clicks, shows and closes are tracked with type 2 and forwarded to the OSETListener.
 */
public class ExpressInteractionListener implements TTNativeExpressAd.AdInteractionListener{

    /**
     * Serves both as the context for trackEvent and as the poster for runOnUiThread. Only
     * onRenderSuccess checks it for null, so the other callbacks require it to be non-null.
     */
    public final Activity activity;
    /**
     * requestId and advertId are passed unchanged to every trackEvent call made here.
     */
    public final String requestId;
    public final String advertId;
    public final OSETListener listener;
    /**
     * Receives only render failures and the dead-activity case. The OSETListener is never told
     * about either.
     */
    public final FailListener callback;
    public final TTNativeExpressAd expressAd;

    public ExpressInteractionListener(Activity activity, String requestId, String advertId, OSETListener listener, FailListener callback, TTNativeExpressAd expressAd){
        this.activity=activity;
        this.requestId=requestId;
        this.advertId=advertId;
        this.listener=listener;
        this.callback=callback;
        this.expressAd=expressAd;
    }

    @Override
    public void onAdClicked(View view, int type) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The track call runs before onClick, so the click is recorded even if the
                // listener's handler throws.
                AppUtils.trackEvent("http://track.adnetwork.example/track/event/click",activity,requestId,advertId,2,"chuanshanjia");
                listener.onClick();
            }
        });
    }

    @Override
    public void onAdShow(View view, int type) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppUtils.trackEvent("http://track.adnetwork.example/track/event/imp",activity,requestId,advertId,2,"chuanshanjia");
                listener.onShow();
            }
        });
    }

    @Override
    public void onRenderFail(View view, final String message, final int code) {
        // A render failure logs the code and message and reports onFail. Nothing is shown.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Builds "code:B<code>---message--" and hands message to appendAndLog as a
                // separate argument, under the tag showBannerError.
                AppUtils.appendAndLog(AppUtils.newBuilder("code:B").append(code).append("---message--"),message,"showBannerError");
                callback.onFail();
            }
        });
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        // The activity is checked before posting because showInteractionExpressAd needs a live
        // activity. If it is gone, onFail is reported instead.
        if (activity == null||activity.isDestroyed()||activity.isFinishing()) {
            // Called directly on the callback thread. In onRenderFail, by contrast, the failure is
            // posted to the UI thread first.
            callback.onFail();
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // This is the only place the ad is shown, so an ad that never renders is never
                // displayed.
                expressAd.showInteractionExpressAd(activity);
            }
        });
    }

    @Override
    public void onAdDismiss() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Dismissal is tracked as a close event and then reported as onClose, on the UI
                // thread.
                AppUtils.trackEvent("http://track.adnetwork.example/track/event/close",activity,requestId,advertId,2,"chuanshanjia");
                listener.onClose();
            }
        });
    }
}
