/*
 * Keeps the splash listener and the AdError passed to its onNoAD, so the failure can be reported
 * from the UI thread.
 */
package ad.kuaishou;

import android.util.Log;

import com.qq.e.comm.util.AdError;

import app.util.AppUtils;

/**
 * Runs on the UI thread when no splash came back. It sends the error code as a string, logs the
 * code and message, then calls failListener.onFail().
 */
public class GdtSplashErrorTask implements Runnable {
    public final GdtSplashListener splashListener;
    public final AdError adError;

    @Override
    public void run() {
        // Sends type code 0 with the error code as text; for example, 4001 is sent as "4001".
        AppUtils.trackEventWithError("http://track.example/error/log", splashListener.activity, splashListener.requestId,
                splashListener.advertId, 0, "guangdiantong", "" + adError.getErrorCode());
        // Logs, for example, "code:A4001---code:message:<msg>" under the tag showSplashError.
        Log.e("showSplashError", AppUtils.newBuilder("code:A").append(adError.getErrorCode())
                .append("---code:message:").append(adError.getErrorMsg()).toString());
        // Only failListener is told. The OSETListener gets neither a show nor a close.
        splashListener.failListener.onFail();
    }

    public GdtSplashErrorTask(GdtSplashListener splashListener, AdError adError) {
        this.splashListener = splashListener;
        this.adError = adError;
    }
}
