/*
 * Carries the creating interstitial listener and the AdError from onNoAD. It turns one failed
 * request into a tracked error, a log line and a failure callback.
 */
package ad.kuaishou;

import android.util.Log;

import com.qq.e.comm.util.AdError;

import app.util.AppUtils;

/**
 * Runs on the UI thread when no ad came back. It sends the error code as a string with type code
 * 2, logs the code and message, then calls failListener.onFail().
 */
public class GdtInterstitialErrorTask implements Runnable {
    public final GdtInterstitialListener interstitialListener;
    public final AdError adError;

    @Override
    public void run() {
        // The error code is concatenated onto an empty string; for example, 4011 is sent as
        // "4011".
        AppUtils.trackEventWithError("http://track.example/error/log",interstitialListener.activity,
                interstitialListener.requestId, interstitialListener.advertId,
                2, "guangdiantong", "" + adError.getErrorCode());
        // Produces, for example, "code:A4011---message:<msg>" under the tag showInsertError.
        Log.e("showInsertError", AppUtils.newBuilder("code:A").append(adError.getErrorCode())
                .append("---message:").append(adError.getErrorMsg()).toString());
        // The OSETListener receives nothing for this failure.
        interstitialListener.failListener.onFail();
    }

    public GdtInterstitialErrorTask(GdtInterstitialListener interstitialListener, AdError adError) {
        this.interstitialListener = interstitialListener;
        this.adError = adError;
    }
}
