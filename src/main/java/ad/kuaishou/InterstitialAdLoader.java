/*
 * Starts Shenshi SDK interstitial and reward-video ads. Each method first reports a request event
 * under its own format number, then creates a Controller for the given space id. It attaches
 * listeners that carry the caller's ids and callbacks, calls autoRetry(0) and then show. Results
 * come back only through those listeners; neither method returns anything.
 */
package ad.kuaishou;

import android.app.Activity;

import com.kc.openset.OSETListener;
import com.shenshi.sdk.Controller;

import ad.loader.AdEventListener3;
import app.ads.listener.FailListener;
import app.util.AppUtils;

/**
 * Shared loader for the Shenshi (xinyi) SDK's interstitial and reward-video ads. It keeps no
 * per-ad state, so each show call builds its own Controller.
 */
public class InterstitialAdLoader {
    /**
     * Created on the first getInstance call and reused afterwards. The field is public, so code
     * elsewhere can also set it.
     */
    public static InterstitialAdLoader instance;

    public static InterstitialAdLoader getInstance() {
        if (instance == null) {
            instance = new InterstitialAdLoader();
        }
        return instance;
    }

    /**
     * advertId comes before requestId here, while showRewardVideo takes requestId before advertId.
     */
    public void showInterstitial(Activity activity, String advertId, String requestId, String spaceId, OSETListener listener, FailListener callback) {
        AppUtils.trackEvent("http://track.adstats.example/track/event/request", activity, requestId, advertId, 2, "xinyi");
        // The second Controller argument differs by format: 0 for interstitials, 2 for reward
        // video.
        Controller controller = new Controller(spaceId, 0);
        controller.setListener(new ControllerListener(listener, activity, requestId, advertId, callback));
        controller.autoRetry(0);
        controller.show();
    }

    public void showRewardVideo(Activity activity, boolean isAutoDismiss, String requestId, String spaceId, String advertId, AdEventListener3 listener, FailListener callback) {
        AppUtils.trackEvent("http://track.adstats.example/track/event/request", activity, requestId, advertId, 4, "xinyi");
        Controller controller = new Controller(spaceId, 2);
        // Reward video sets both a Listener and a VideoListener, and both receive the same
        // AdEventListener3 and requestId.
        controller.setListener(new ControllerAdListener(isAutoDismiss, requestId, listener, activity, advertId, callback));
        controller.setVideoListener(new ControllerVideoAdListener(listener, requestId));
        controller.autoRetry(0);
        controller.show();
    }
}
