/*
 * Reacts to the interaction events of one Kuaishou feed ad view that sits in a ViewInserter. Each
 * callback moves onto the UI thread and reports a tracking event under the request and advert ids.
 * It then drives the container: a click calls onAttach, a show calls onResume, and a dislike calls
 * onDetach. The click dedup key is built from the view's tag, which FeedLoadListener sets to the
 * ad's index in its batch.
 */
package ad.kuaishou;

import android.app.Activity;
import android.view.View;

import com.kwad.sdk.api.KsFeedAd;

import ad.loader.view.ViewInserter;
import app.util.AppUtils;

public class FeedInteractionListener implements KsFeedAd.AdInteractionListener {
    public final Activity activity;
    public final String requestId;
    /**
     * Its tag must be set before a click arrives, because the click key calls toString on it and a
     * null tag would throw.
     */
    public final View adView;
    public final String advertId;
    public final ViewInserter container;

    public FeedInteractionListener(Activity activity, String requestId, View adView, String advertId, ViewInserter container) {
        this.activity = activity;
        this.requestId = requestId;
        this.adView = adView;
        this.advertId = advertId;
        this.container = container;
    }

    @Override
    public void onAdClicked() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The click is reported only once per ad view
                if (AppUtils.getAdxIntegrationPref(activity, requestId + adView.getTag().toString()).equals("")) {
                    // The key is requestId plus the view tag, e.g. "p1" and tag "0" give "p10"; any
                    // non-empty stored value marks the click as sent.
                    AppUtils.saveAdxPref(activity, requestId + adView.getTag().toString(), "aa");
                    AppUtils.trackEvent("http://track.adstats.example/track/event/click", activity, requestId, advertId, 5, "kuaishou");
                }
                // The container is notified on every click, including repeat clicks whose event
                // was not sent again.
                container.onAttach();
            }
        });
    }

    @Override
    public void onAdShow() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Impressions are not deduplicated, so every onAdShow sends another imp event.
                AppUtils.trackEvent("http://track.adstats.example/track/event/imp", activity, requestId, advertId, 5, "kuaishou");
                container.onResume();
            }
        });
    }

    @Override
    public void onDislikeClicked() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The close event is sent before onDetach, so it is recorded even if detaching
                // changes the container.
                AppUtils.trackEvent("http://track.adstats.example/track/event/close", activity, requestId, advertId, 5, "kuaishou");
                container.onDetach();
            }
        });
    }
}
