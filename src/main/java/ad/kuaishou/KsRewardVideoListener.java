/*
 * Receives the result of one reward-video load. A good load stores the first ad on the loader and
 * attaches a RewardInteractionListener built from this object. It then either plays the ad at once
 * or saves a load marker and reports onLoad. Errors and empty results go to failListener. The
 * interaction listener and its tasks read these public fields through videoListener.
 */
package ad.kuaishou;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.List;

import app.util.AppUtils;
import ad.loader.AdEventListener3;
import app.ads.listener.FailListener;

/**
 * Handles one reward-video load, and every tracked event uses type code 4. rewardInput decides
 * whether playback start also sends a reward-input request.
 */
public class KsRewardVideoListener implements KsLoadManager.RewardVideoAdListener {
    public final KuaishouAdLoader loader;
    public final Activity activity;
    public final String requestId;
    public final String advertId;
    public final FailListener failListener;
    public final AdEventListener3 listener;
    public final boolean rewardInput;
    /**
     * 0 shows the ad as soon as it loads; any other value defers the show.
     */
    public final int showType;

    public KsRewardVideoListener(KuaishouAdLoader loader, Activity activity, String requestId, String advertId, FailListener failListener, AdEventListener3 listener, boolean rewardInput, int showType) {
        this.loader = loader;
        this.activity = activity;
        this.requestId = requestId;
        this.advertId = advertId;
        this.failListener = failListener;
        this.listener = listener;
        this.rewardInput = rewardInput;
        this.showType = showType;
    }

    @Override
    public void onError(int code, String msg) {
        // The error is reported on the UI thread through RewardErrorTask.
        activity.runOnUiThread(new RewardErrorTask(this, code, msg));
    }

    /**
     * 激励视频广告加载成功回调
     */
    @Override
    public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
        // A null or empty list reports failListener.onFail.
        if (list == null || list.size() <= 0) {
            // Called on the callback thread, whereas onError posts its failure to the UI thread.
            failListener.onFail();
            return;
        }
        AppUtils.trackEvent("http://track.adnetwork.example/track/event/request_success", activity, requestId, advertId, 4, "kuaishou");
        // Only the first ad is kept, and it replaces any earlier one on the loader.
        loader.rewardVideoAd = list.get(0);
        final KsRewardVideoAd rewardVideoAd = loader.rewardVideoAd;
        // Attached before showing, so the listener is in place before playback is requested.
        rewardVideoAd.setRewardAdInteractionListener(new RewardInteractionListener(this));
        if (showType == 0) {
            // Plays with a default KsVideoPlayConfig; listener.onLoad is skipped on this path.
            rewardVideoAd.showRewardVideoAd(activity, new KsVideoPlayConfig.Builder().build());
        } else {
            // Stores "kuaishou" under "<adSlotId>_load" before onLoad, so slot "s1" uses the key
            // "s1_load".
            AppUtils.saveAdxPref(activity, advertId + "_load", "kuaishou");
            listener.onLoad();
        }
    }
}
