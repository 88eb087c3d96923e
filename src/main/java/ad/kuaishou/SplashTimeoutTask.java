/*
 * SplashLoadListener.onTimeout posts this Runnable to the UI thread after the 2000 timeout set in
 * loadSplashAd passes. It tracks the error with a fixed code string rather than an SDK code. It
 * then logs a fixed message and calls the load listener's callback.onFail.
 */
package ad.kuaishou;

import android.util.Log;

import app.util.AppUtils;

public class SplashTimeoutTask implements Runnable{
    public final SplashLoadListener loadListener;
    @Override
    public void run() {
        AppUtils.trackEventWithError("http://track.adserver.example/error/log", loadListener.activity, loadListener.requestId, loadListener.advertId, 0, "chuanshanjia", "chaoshi");
        Log.e("showSplashError","code:B70040---message:B穿山甲加载超时");
        loadListener.callback.onFail();
    }

    public SplashTimeoutTask(SplashLoadListener loadListener) {
        this.loadListener = loadListener;
    }
}
