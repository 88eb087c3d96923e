/*
 * Receives the iFlytek splash SDK callbacks for one loadSplash request and posts each to the
 * Activity's UI thread as a separate task that reads this object's fields. A loaded ad leads to
 * showing it in the container. Exposure and click reach the OSETListener, and skip and time-over
 * both end in its onClose. Failure reaches the FailListener, while confirm and cancel do nothing.
 */
package ad.kuaishou;

import android.app.Activity;
import android.view.ViewGroup;

import com.iflytek.voiceads.config.AdError;
import com.iflytek.voiceads.listener.IFLYSplashListener;
import com.kc.openset.OSETListener;

import app.ads.listener.FailListener;

public class SplashListener implements IFLYSplashListener {
    public final OSETListener listener;
    public final Activity activity;
    public final FailListener failListener;
    /**
     * The splash is drawn into this container only when SplashLoadedTask runs, not when the load
     * starts.
     */
    public final ViewGroup container;
    public final String advertId;
    public final String requestId;
    /**
     * Gives SplashLoadedTask a way to reach the loader's splashAd.
     */
    public final VoiceAdLoader loader;

    /**
     * requestId comes before advertId here; loadSplash passes them in that order.
     */
    public SplashListener(VoiceAdLoader loader, Activity activity, String requestId, String advertId, OSETListener listener, ViewGroup container, FailListener failListener) {
        this.loader = loader;
        this.activity = activity;
        this.requestId = requestId;
        this.advertId = advertId;
        this.listener = listener;
        this.container = container;
        this.failListener = failListener;
    }

    @Override
    public void onConfirm() {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onAdFailed(AdError adError) {
        activity.runOnUiThread(new SplashFailedTask(this, adError));
    }

    @Override
    public void onAdClick() {
        activity.runOnUiThread(new SplashClickTask(this));
    }

    @Override
    public void onAdSkip() {
        // Skip and time-over send the same close event and call the same onClose, so the listener
        // cannot tell them apart.
        activity.runOnUiThread(new SplashSkipTask(this));
    }

    @Override
    public void onAdTimeOver() {
        activity.runOnUiThread(new SplashTimeOverTask(this));
    }

    @Override
    public void onAdExposure() {
        activity.runOnUiThread(new SplashShowTask(this));
    }

    @Override
    public void onAdLoaded() { //加载成功时调用
        activity.runOnUiThread(new SplashLoadedTask(this));
    }
}
