/*
 * Handles a feed-ad load requested by KuaishouAdLoader.loadInsertAd and shows the first ad in a
 * dialog. Load errors go to FeedErrorTask on the UI thread. A successful load tracks request
 * success with type code 5 and wraps the first ad's view in a DialogAdHolder. It shows the holder,
 * then has the loader attach the ad's interaction listener with that same holder.
 */
package ad.kuaishou;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.kc.openset.OSETListener;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

import app.ads.listener.FailListener;
import app.util.AppUtils;
import ad.dialog.DialogAdHolder;

public class FeedAdListener implements KsLoadManager.FeedAdListener {
    public final KuaishouAdLoader loader;
    public final Activity activity;
    public final String requestId;
    public final String advertId;
    public final FailListener failListener;
    public final OSETListener listener;

    public FeedAdListener(KuaishouAdLoader loader, Activity activity, String requestId, String advertId, FailListener failListener, OSETListener listener) {
        this.loader = loader;
        this.activity = activity;
        this.requestId = requestId;
        this.advertId = advertId;
        this.failListener = failListener;
        this.listener = listener;
    }

    @Override
    public void onError(final int code, final String msg) {
        // When it runs, the task reads activity, requestId, advertId and failListener back from
        // this listener.
        activity.runOnUiThread(new FeedErrorTask(this, code, msg));
    }

    @Override
    public void onFeedAdLoad(@Nullable List<KsFeedAd> adList) {
        // A missing, destroyed or finishing activity cannot host the dialog, so the load is
        // reported as failed and request success is never tracked.
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            failListener.onFail();
            return;
        }
        // As in the reward and full-screen listeners, an empty result reports failure.
        if (adList == null || adList.size() == 0) {
            Log.e("showInsertError", "code:K  获取广告数量为0");
            failListener.onFail();
            return;
        }
        AppUtils.trackEvent("http://track.adnetwork.example/track/event/request_success", activity, requestId, advertId, 5, "kuaishou");
        // Only the first ad is used; loadInsertAd asks the SDK for one.
        View view = adList.get(0).getFeedView(activity);
        DialogAdHolder holder = new DialogAdHolder(activity, view, listener);
        holder.show();
        // The interaction listener is bound after show and receives the same holder and ad.
        loader.bindFeedInteraction(activity, holder, requestId, advertId, adList.get(0), listener);
    }
}
