package ad.kuaishou;

import app.util.AppUtils;

/**
 * Logs a click under splash format code 0 on the UI thread, then forwards it.
 */
public class IflySplashClickTask implements Runnable {
    public final IflySplashListener splashListener;

    public IflySplashClickTask(IflySplashListener splashListener) {
        this.splashListener = splashListener;
    }

    @Override
    public void run() {
        AppUtils.trackEvent("http://track.adstats.example/track/event/click", splashListener.activity, splashListener.requestId, splashListener.advertId, 0, "xuefei");
        splashListener.listener.onClick();
    }
}
