/*
 * Handles a failed splash load on the UI thread. It sends the SDK error code to the error log
 * endpoint and writes the code and message to logcat. It then calls the FailListener, so failure
 * is recorded before the caller reacts.
 */
package ad.kuaishou;

import android.util.Log;

import com.iflytek.voiceads.config.AdError;

import app.util.AppUtils;

public class SplashFailedTask implements Runnable {
    public final SplashListener splashListener;
    public final AdError error;

    public SplashFailedTask(SplashListener splashListener, AdError error) {
        this.splashListener = splashListener;
        this.error = error;
    }

    @Override
    public void run() {
        AppUtils.trackEventWithError("http://track.adstats.example/error/log", splashListener.activity, splashListener.requestId, splashListener.advertId, 0, "xuefei", error.getErrorCode() + "");
        Log.e("showSplashError", AppUtils.newBuilder("code:XF").append(error.getErrorCode()).append("---message:XF").append(error.getMessage()).toString());
        splashListener.failListener.onFail();
    }
}
