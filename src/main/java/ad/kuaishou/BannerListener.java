/*
 * Receives the iFlytek banner SDK callbacks for one loadBanner request and posts each one to the
 * Activity's UI thread as its own task, and every task reads this object's fields. A received ad
 * leads to showing the banner. Exposure, click and close reach the OSETListener, and failure
 * reaches the FailListener. Confirm and cancel do nothing.
 */
package ad.kuaishou;

import android.app.Activity;

import com.iflytek.voiceads.config.AdError;
import com.iflytek.voiceads.listener.IFLYAdListener;
import com.kc.openset.OSETListener;

import app.ads.listener.FailListener;

public class BannerListener implements IFLYAdListener {
    public final OSETListener listener;
    public final Activity activity;
    public final FailListener failListener;
    public final String advertId;
    public final String requestId;
    /**
     * Gives BannerLoadedTask a way to reach the loader's bannerAd, which it shows once the ad is
     * received.
     */
    public final VoiceAdLoader loader;

    /**
     * Unlike SplashListener, advertId comes before requestId here; loadBanner passes them in this
     * order.
     */
    public BannerListener(VoiceAdLoader loader, Activity activity, String advertId, String requestId, FailListener callback, OSETListener listener) {
        this.loader = loader;
        this.activity = activity;
        this.advertId = advertId;
        this.requestId = requestId;
        failListener = callback;
        this.listener = listener;
    }

    @Override
    public void onConfirm() {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onAdFailed(AdError adError) {
        // runOnUiThread runs the task at once when the caller is already on the UI thread and
        // queues it otherwise, so each task may touch views and listeners.
        activity.runOnUiThread(new BannerFailedTask(this, adError));
    }

    @Override
    public void onAdClick() {
        activity.runOnUiThread(new BannerClickTask(this));
    }

    @Override
    public void onAdReceive() {
        activity.runOnUiThread(new BannerLoadedTask(this));
    }

    @Override
    public void onAdClose() {
        activity.runOnUiThread(new BannerCloseTask(this));
    }

    @Override
    public void onAdExposure() {
        activity.runOnUiThread(new BannerShowTask(this));
    }
}
