/*
 * Receives the result of a draw-ad load started by KuaishouAdLoader.loadDrawAd and turns it into
 * views for the caller's ErrorListener. Load errors are tracked and logged on the UI thread, then
 * reported through failListener.onFail. On success it tracks request success and builds one view
 * per ad. It attaches an interaction listener to each ad that tracks clicks and impressions and
 * forwards play events. Finally it hands the whole view list to listener.onLoad. The activity,
 * requestId and advertId captured at construction feed every tracking call, and all of those calls
 * use type code 6.
 */
package ad.kuaishou;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.ArrayList;
import java.util.List;

import ad.loader.ErrorListener;
import app.ads.listener.FailListener;
import app.util.AppUtils;

public class DrawAdListener implements KsLoadManager.DrawAdListener {
    public final Activity activity;
    public final String requestId;
    public final String advertId;
    public final FailListener failListener;
    public final ErrorListener listener;

    public DrawAdListener(Activity activity, String requestId, String advertId, FailListener failListener, ErrorListener listener) {
        this.activity = activity;
        this.requestId = requestId;
        this.advertId = advertId;
        this.failListener = failListener;
        this.listener = listener;
    }

    @Override
    public void onError(final int code, final String msg) {
        // Posting runs the tracking, the log and failListener.onFail on the UI thread, whatever
        // thread the SDK calls onError on.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The int code is sent as text through code + "", so 40003 becomes "40003".
                AppUtils.trackEventWithError("http://track.adnetwork.example/error/log", activity, requestId, advertId, 6, "kuaishou", code + "");
                StringBuilder sb = new StringBuilder();
                sb.append("code: K广告数据请求失败");
                sb.append(code);
                AppUtils.appendAndLog(sb, msg, "showDrawError");
                failListener.onFail();
            }
        });
    }

    @Override
    public void onDrawAdLoad(@Nullable List<KsDrawAd> adList) {
        // An empty result, or a null first entry, logs and reports failListener.onFail.
        if (adList == null || adList.isEmpty() || adList.get(0) == null) {
            Log.e("showDrawError", "code: K广告数据为空");
            failListener.onFail();
            return;
        }
        // Request success is tracked once per load, before any view is built, and only after the
        // first entry passed the check above.
        AppUtils.trackEvent("http://track.adnetwork.example/track/event/request_success", activity, requestId, advertId, 6, "kuaishou");

        List<View> views = new ArrayList<>();
        // Views are added in list order, so views.get(i) belongs to adList.get(i).
        for (final KsDrawAd ad : adList) {
            final View view = ad.getDrawView(activity);
            views.add(view);

            // Each ad gets its own listener that captures that ad and its view, so every callback
            // maps back to the right view.
            ad.setAdInteractionListener(new KsDrawAd.AdInteractionListener() {
                @Override
                public void onAdClicked() {
                    // the tag marks the view so its click is tracked only once
                    if (view.getTag() == null) {
                        AppUtils.trackEvent("http://track.adnetwork.example/track/event/click", activity, requestId, advertId, 6, "kuaishou");
                        view.setTag("asdfasfd");
                    }

                    // onClick is forwarded on every click, unlike the tracking above, and passes
                    // whatever getDrawView returns for this ad at click time.
                    listener.onClick(ad.getDrawView(activity));
                }

                @Override
                public void onAdShow() {
                    // Every show callback tracks an impression; there is no once-only tag guard
                    // here as there is for clicks.
                    AppUtils.trackEvent("http://track.adnetwork.example/track/event/imp", activity, requestId, advertId, 6, "kuaishou");
                    listener.onShow(ad.getDrawView(activity));
                }

                @Override
                public void onVideoPlayStart() {
                    listener.onVideoStart();
                }

                @Override
                public void onVideoPlayError() {
                    // This callback gets no SDK code, so the error is tracked with "0". It then
                    // ends in failListener.onFail on the UI thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppUtils.trackEventWithError("http://track.adnetwork.example/error/log", activity, requestId, advertId, 6, "kuaishou", "0");
                            Log.e("showDrawFeed_onError", "code:K 视频播放错误");
                            failListener.onFail();
                        }
                    });

                }

                @Override
                public void onVideoPlayEnd() {
                    listener.onVideoEnd();
                }

                @Override
                public void onVideoPlayResume() {
                    listener.onVideoResume();
                }

                @Override
                public void onVideoPlayPause() {
                    listener.onVideoPause();
                }
            });
        }

        // This runs only after every ad has its interaction listener attached.
        listener.onLoad(views);
    }
}
