/*
 * Handles a failed banner load on the UI thread. It sends the SDK error code to the error log
 * endpoint and writes the code and message to logcat. Only then does it call the FailListener, so
 * the caller learns of the failure after the failure is recorded.
 */
package ad.kuaishou;

import android.util.Log;

import com.iflytek.voiceads.config.AdError;

import app.util.AppUtils;

public class BannerFailedTask implements Runnable {
    public final BannerListener bannerListener;
    public final AdError error;

    public BannerFailedTask(BannerListener bannerListener, AdError error) {
        this.bannerListener = bannerListener;
        this.error = error;
    }

    @Override
    public void run() {
        AppUtils.trackEventWithError("http://track.adstats.example/error/log", bannerListener.activity, bannerListener.requestId, bannerListener.advertId, 1, "xuefei", error.getErrorCode() + "");
        Log.e("showBannerError", AppUtils.newBuilder("code:XF").append(error.getErrorCode()).append("---message:XF").append(error.getMessage()).toString());
        bannerListener.failListener.onFail();
    }
}
