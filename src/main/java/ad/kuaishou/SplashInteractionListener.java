/*
 * Reports a displayed splash ad's events to the OSETListener on the activity's UI thread, each
 * after a tracking call of type 0. A click becomes onClick and a show becomes onShow. A user skip
 * and the countdown running out both send the same close event and call onClose, so the caller
 * cannot tell them apart.
 */
package ad.kuaishou;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.kc.openset.OSETListener;

import app.util.AppUtils;

public class SplashInteractionListener implements TTSplashAd.AdInteractionListener {
    public final Activity activity;
    public final String requestId;
    public final String advertId;
    public final OSETListener listener;
    public SplashInteractionListener(Activity activity, String requestId, String advertId, OSETListener listener){
        this.activity = activity;
        this.requestId = requestId;
        this.advertId = advertId;
        this.listener = listener;
    }

    @Override
    public void onAdClicked(View view, int type) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppUtils.trackEvent("http://track.adserver.example/track/event/click", activity, requestId, advertId, 0, "chuanshanjia");
                listener.onClick();
            }
        });
    }

    @Override
    public void onAdShow(View view, int type) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppUtils.trackEvent("http://track.adserver.example/track/event/imp", activity, requestId, advertId, 0, "chuanshanjia");
                listener.onShow();
            }
        });
    }

    @Override
    public void onAdSkip() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppUtils.trackEvent("http://track.adserver.example/track/event/close", activity, requestId, advertId, 0, "chuanshanjia");
                listener.onClose();
            }
        });
    }

    @Override
    public void onAdTimeOver() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Identical to onAdSkip: when the countdown ends, the close event is tracked and
                // onClose is called.
                AppUtils.trackEvent("http://track.adserver.example/track/event/close", activity, requestId, advertId, 0, "chuanshanjia");
                listener.onClose();
            }
        });
    }

}
