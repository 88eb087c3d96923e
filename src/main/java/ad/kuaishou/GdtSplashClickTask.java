/*
 * Reads the activity, ids and listener from the splash listener that posted it, so the click
 * shares that request's ids.
 */
package ad.kuaishou;

import app.util.AppUtils;

/**
 * Runs on the UI thread: logs a click with type code 0, then forwards onClick.
 */
public class GdtSplashClickTask implements Runnable {
    public final GdtSplashListener splashListener;

    public GdtSplashClickTask(GdtSplashListener splashListener) {
        this.splashListener = splashListener;
    }

    @Override
    public void run() {
        AppUtils.trackEvent("http://track.example/track/event/click", splashListener.activity,
                splashListener.requestId, splashListener.advertId, 0, "guangdiantong");
        // Called only after the track call returns.
        splashListener.listener.onClick();
    }
}
