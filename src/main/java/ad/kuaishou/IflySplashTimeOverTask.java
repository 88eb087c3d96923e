package ad.kuaishou;

import app.util.AppUtils;

/**
 * When the countdown ends, logs a close event and calls onClose, exactly as a skip does.
 */
public class IflySplashTimeOverTask implements Runnable {
    public final IflySplashListener splashListener;

    public IflySplashTimeOverTask(IflySplashListener splashListener) {
        this.splashListener = splashListener;
    }

    @Override
    public void run() {
        AppUtils.trackEvent("http://track.adstats.example/track/event/close", splashListener.activity, splashListener.requestId, splashListener.advertId, 0, "xuefei");
        splashListener.listener.onClose();
    }
}
