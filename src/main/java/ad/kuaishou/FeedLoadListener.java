/*
 * Handles the result of a Kuaishou feed ad request for a KuaishouAdLoader. On success it reports
 * request success and builds one view per returned ad. It tags each view with its index and has
 * the loader bind interaction handling. It then passes the whole list to the ViewInserter in one
 * addViews call. An SDK error, an unusable Activity or an empty list makes it call the
 * FailListener instead; only SDK errors are also sent to the error log endpoint.
 */
package ad.kuaishou;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.ArrayList;
import java.util.List;

import app.ads.listener.FailListener;
import ad.loader.view.ViewInserter;
import app.common.util.text.TextHelper;
import app.util.AppUtils;

public class FeedLoadListener implements KsLoadManager.FeedAdListener {
    public final ViewInserter container;
    public final Activity activity;
    public final String requestId;
    public final KuaishouAdLoader renderer;
    public final FailListener callback;
    public final String advertId;

    public FeedLoadListener(KuaishouAdLoader renderer, Activity activity, String requestId, String advertId, FailListener callback, ViewInserter container) {
        this.renderer = renderer;
        this.activity = activity;
        this.requestId = requestId;
        this.advertId = advertId;
        this.callback = callback;
        this.container = container;
    }

    @Override
    public void onError(final int code, final String message) {
        // Unlike onFeedAdLoad, this path is posted to the UI thread before tracking and failing.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppUtils.trackEventWithError("http://track.adstats.example/error/log", activity, requestId, advertId, 5, "kuaishou", TextHelper.appendToString(new StringBuilder(), code, ""));
                AppUtils.appendAndLog(AppUtils.newBuilder("code:K").append(code).append("---message:"), message, "showInformationError");
                callback.onFail();
            }
        });
    }

    @Override
    public void onFeedAdLoad(@Nullable List<KsFeedAd> adList) {
        // Checked first because getFeedView needs the Activity. A null, destroyed or finishing
        // Activity fails the request without any tracking.
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            callback.onFail();
            return;
        }
        // A null or empty list counts as failure. It is logged locally but not sent to the error
        // endpoint.
        if (adList == null || adList.size() == 0) {
            Log.e("showInformationError", "code:K" + "  获取广告数量为0");
            callback.onFail();
            return;
        }

        // Success is reported once per batch before any view is built, whatever the batch size.
        AppUtils.trackEvent("http://track.adstats.example/track/event/request_success", activity, requestId, advertId, 5, "kuaishou");
        List<View> adViews = new ArrayList<>();
        for (int i = 0; i < adList.size(); i++) {
            View adView = adList.get(i).getFeedView(activity);
            // The tag is the ad's index in this batch ("0", "1", ...). FeedInteractionListener
            // joins it to requestId as the click key.
            adView.setTag(i + "");

            // Binding comes before addViews, so each view has its interaction handling when the
            // container receives it.
            renderer.bindFeedViewInteraction(activity, requestId, advertId, adView, adList.get(i), container);
            adViews.add(adView);
        }

        // All views arrive together. For three ads the container gets one list tagged "0", "1" and
        // "2".
        container.addViews(adViews);
    }
}
