/*
 * Passes the interaction callbacks of a Kuaishou feed ad shown inside a DialogAdHolder on to an
 * OSETListener. Each callback runs on the UI thread and sends a tracking event with the request
 * and advert ids. It then calls the matching listener method: a click calls onClick, a show calls
 * onShow, and a dislike calls onClose.
 */
package ad.kuaishou;

import android.app.Activity;

import com.kc.openset.OSETListener;
import com.kwad.sdk.api.KsFeedAd;

import ad.dialog.DialogAdHolder;
import app.util.AppUtils;

public class OsetFeedInteractionListener implements KsFeedAd.AdInteractionListener {
    public final Activity activity;
    public final String requestId;
    public final String advertId;
    public final OSETListener listener;
    /**
     * Used only on the dislike path.
     */
    public final DialogAdHolder dialog;

    public OsetFeedInteractionListener(Activity activity, String requestId, String advertId, OSETListener listener, DialogAdHolder dialogHolder) {
        this.activity = activity;
        this.requestId = requestId;
        this.advertId = advertId;
        this.listener = listener;
        this.dialog = dialogHolder;
    }

    @Override
    public void onAdClicked() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Unlike FeedInteractionListener, this reports every click; there is no per-view
                // deduplication.
                AppUtils.trackEvent("http://track.adstats.example/track/event/click", activity, requestId, advertId, 5, "kuaishou");
                listener.onClick();
            }
        });
    }

    @Override
    public void onAdShow() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppUtils.trackEvent("http://track.adstats.example/track/event/imp", activity, requestId, advertId, 5, "kuaishou");
                listener.onShow();
            }
        });
    }

    @Override
    public void onDislikeClicked() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppUtils.trackEvent("http://track.adstats.example/track/event/close", activity, requestId, advertId, 5, "kuaishou");
                // The dialog is dismissed before onClose, so the ad is already gone when the
                // listener is told.
                dialog.dismiss();
                listener.onClose();
            }
        });
    }
}
