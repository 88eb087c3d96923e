/*
 * A Runnable that tracks the splash close event, using the activity, request id and advert id from
 * the GdtSplashListener. It then calls onClose on that listener's OSETListener, so tracking always
 * comes before the callback.
 */
package ad.kuaishou;

import app.util.AppUtils;

public class SplashDismissTask implements Runnable {
    public final GdtSplashListener splashListener;

    public SplashDismissTask(GdtSplashListener splashListener) {
        this.splashListener = splashListener;
    }

    @Override
    public void run() {
        AppUtils.trackEvent("http://track.example/track/event/close", splashListener.activity,
                splashListener.requestId, splashListener.advertId, 0, "guangdiantong");
        splashListener.listener.onClose();
    }
}
