/*
 * Shenshi SDK Listener that showInterstitial attaches to each interstitial Controller. It receives
 * that request's listener, Activity, ids and FailListener.
 */
package ad.kuaishou;

import android.app.Activity;

import com.kc.openset.OSETListener;
import com.shenshi.sdk.Listener;

import app.ads.listener.FailListener;

public class ControllerListener implements Listener {

    public ControllerListener(OSETListener listener, Activity activity, String requestId, String advertId, FailListener callback) {
    }
}
