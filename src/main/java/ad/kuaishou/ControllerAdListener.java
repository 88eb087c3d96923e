/*
 * Shenshi SDK Listener that showRewardVideo creates with the reward-video request's auto-dismiss
 * flag, ids, event listener, Activity and FailListener.
 */
package ad.kuaishou;

import android.app.Activity;

import com.shenshi.sdk.Listener;

import ad.loader.AdEventListener3;
import app.ads.listener.FailListener;

public class ControllerAdListener implements Listener {

    public ControllerAdListener(boolean isAutoDismiss, String requestId, AdEventListener3 listener, Activity activity, String advertId, FailListener callback) {
    }
}
