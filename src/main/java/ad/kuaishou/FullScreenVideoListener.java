/*
 * Receives the result of loadFullScreenVideoAd and either shows the ad at once or keeps it for
 * later. Load errors go to FullScreenErrorTask on the UI thread. A successful load tracks request
 * success and stores the first ad in the loader's fullScreenVideoAd field. It attaches a
 * FullScreenInteractionListener that reads this object's fields for its playback events, then acts
 * on showType.
 */
package ad.kuaishou;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.List;

import app.util.AppUtils;
import ad.loader.AdEventListener3;
import app.ads.listener.FailListener;

public class FullScreenVideoListener implements KsLoadManager.FullScreenVideoAdListener {
    public final KuaishouAdLoader loader;
    public final Activity activity;
    public final String requestId;
    public final String advertId;
    public final FailListener failListener;
    public final AdEventListener3 listener;
    /**
     * A value of 0 shows the ad as soon as it loads; any other value only records and reports the
     * load.
     */
    public final int showType;

    public FullScreenVideoListener(KuaishouAdLoader loader, Activity activity, String requestId, String advertId, FailListener failListener, AdEventListener3 listener, int showType) {
        this.loader = loader;
        this.activity = activity;
        this.requestId = requestId;
        this.advertId = advertId;
        this.failListener = failListener;
        this.listener = listener;
        this.showType = showType;
    }

    @Override
    public void onError(int code, String msg) {
        activity.runOnUiThread(new FullScreenErrorTask(this, code, msg));
    }

    /**
     * 全屏视频广告加载成功回调
     */
    @Override
    public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> adList) {
        // A null or empty list reports failListener.onFail.
        if (adList == null || adList.size() <= 0) {
            failListener.onFail();
            return;
        }
        AppUtils.trackEvent("http://track.adnetwork.example/track/event/request_success", activity, requestId, advertId, 3, "kuaishou");
        // This is stored on the shared loader, so each later successful load overwrites the
        // previous ad.
        loader.fullScreenVideoAd = adList.get(0);
        final KsFullScreenVideoAd fullScreenVideoAd = loader.fullScreenVideoAd;
        // The interaction listener is set before the show call, so it receives playback callbacks
        // from the first one.
        fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new FullScreenInteractionListener(this));
        if (showType == 0) {
            fullScreenVideoAd.showFullScreenVideoAd(activity, new KsVideoPlayConfig.Builder().build());
        } else {
            // Saves "kuaishou" under the key advertId + "_load"; for example, advertId 123 gives
            // "123_load". After that, listener.onLoad tells the caller the ad is ready.
            AppUtils.saveAdxPref(activity, advertId + "_load", "kuaishou");
            listener.onLoad();
        }
    }
}
