/*
 * Connects one splash request to tracking and to the caller. The loader is kept so the show task
 * can read the current splash from it. The task classes read the activity, ids and both listeners
 * through these public fields. Presentation, click, dismissal and no-ad each become a task run
 * through runOnUiThread, so the activity must stay non-null for the whole splash.
 */
package ad.kuaishou;

import android.app.Activity;

import com.kc.openset.OSETListener;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import app.util.AppUtils;
import app.ads.listener.FailListener;

/**
 * Forwards splash callbacks. Show, click, dismiss and no-ad are posted to the UI thread as tasks,
 * while the load-success event is logged directly on the callback thread. All events use type code
 * 0.
 */
public class GdtSplashListener implements SplashADListener {
    public final GdtAdLoader loader;
    public final Activity activity;
    public final String requestId;
    public final String advertId;
    public final OSETListener listener;
    public final FailListener failListener;

    public GdtSplashListener(GdtAdLoader loader, Activity activity, String requestId, String advertId,
                          OSETListener listener, FailListener failListener) {
        this.loader = loader;
        this.activity = activity;
        this.requestId = requestId;
        this.advertId = advertId;
        this.listener = listener;
        this.failListener = failListener;
    }

    @Override
    public void onADPresent() {
        // The impression is tracked here, when the ad is presented. onADExposure does nothing.
        activity.runOnUiThread(new GdtSplashShowTask(this));
    }

    @Override
    public void onADExposure() {
    }

    @Override
    public void onADClicked() {
        activity.runOnUiThread(new GdtSplashClickTask(this));
    }

    @Override
    public void onADTick(long millisUntilFinished) { }

    @Override
    public void onADDismissed() {
        activity.runOnUiThread(new SplashDismissTask(this));
    }

    @Override
    public void onNoAD(AdError error) {
        activity.runOnUiThread(new GdtSplashErrorTask(this,error));
    }

    /**
     * Runs on the callback thread without an activity check; expireTimestamp is not used.
     */
    @Override
    public void onADLoaded(long expireTimestamp) {
        AppUtils.trackEvent("http://track.example/track/event/request_success", activity, requestId, advertId,
                0, "guangdiantong");
    }
}
