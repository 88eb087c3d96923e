/*
 * Shenshi SDK VideoListener set by showRewardVideo, built from its event listener and requestId.
 */
package ad.kuaishou;

import com.shenshi.sdk.VideoListener;

import ad.loader.AdEventListener3;

public class ControllerVideoAdListener implements VideoListener {

    public ControllerVideoAdListener(AdEventListener3 listener, String requestId) {
    }
}
