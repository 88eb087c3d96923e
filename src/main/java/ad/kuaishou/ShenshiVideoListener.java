package ad.kuaishou;

import com.shenshi.sdk.VideoListener;

import ad.loader.AdEventListener3;

/**
 * Video listener set beside ShenshiRewardVideoListener for each reward video.
 */
public class ShenshiVideoListener implements VideoListener {

    public ShenshiVideoListener(AdEventListener3 listener, String requestId) {
    }
}
