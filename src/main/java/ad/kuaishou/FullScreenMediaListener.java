/*
 * Serves as the media listener for the same full-screen ad and shares its activity and
 * AdEventListener3. Every video stage except completion is ignored, so start, pause and video
 * errors produce no tracking and no listener call.
 */
package ad.kuaishou;

import android.app.Activity;

import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import ad.loader.AdEventListener3;

/**
 * Video events of GDT's full-screen ad: only the end of the video is reported, as onAdFail("").
 */
public class FullScreenMediaListener implements UnifiedInterstitialMediaListener {
    public final Activity activity;
    public final AdEventListener3 listener;

    public FullScreenMediaListener(Activity activity, AdEventListener3 listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onVideoInit() {
    }

    @Override
    public void onVideoLoading() {
    }

    @Override
    public void onVideoReady(long duration) {
    }

    @Override
    public void onVideoStart() {
    }

    @Override
    public void onVideoPause() {
    }

    @Override
    public void onVideoComplete() {
        // Posted to the UI thread, so activity must be non-null when the video completes.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listener.onAdFail("");
            }
        });
    }

    /**
     * Video errors are dropped here. The caller learns of a failed load only through the other
     * listener's onNoAD.
     */
    @Override
    public void onVideoError(AdError error) {
    }

    @Override
    public void onVideoPageOpen() {
    }

    @Override
    public void onVideoPageClose() {
    }
}
