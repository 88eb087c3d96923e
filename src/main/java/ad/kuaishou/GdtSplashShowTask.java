/*
 * Runs on the UI thread once a splash is presented. Everything it uses is read through the splash
 * listener that created it.
 */
package ad.kuaishou;

import android.util.Log;

import app.util.AppUtils;

public class GdtSplashShowTask implements Runnable {
    public final GdtSplashListener splashListener;

    public GdtSplashShowTask(GdtSplashListener splashListener) {
        this.splashListener = splashListener;
    }

    @Override
    public void run() {
        AppUtils.trackEvent("http://track.example/track/event/imp", splashListener.activity,
                splashListener.requestId, splashListener.advertId, 0, "guangdiantong");
        // onShow runs before the ECPM log, so a failure while reading loader.splashAd cannot stop
        // the callback.
        splashListener.listener.onShow();
        // Reads splashAd from the loader, so the ECPM level logged is that of the splash most
        // recently set by showSplash.
        Log.e("showSplash", "CPM:" + splashListener.loader.splashAd.getECPMLevel());
    }
}
