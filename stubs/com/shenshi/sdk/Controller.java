// Stand-in for the Shenshi (xinyi) SDK: an ad space's controller. It is handed no Context and its listeners declare no callbacks, so show() has nowhere to show and nothing to report.
package com.shenshi.sdk;

public class Controller {
    /** type: 0 interstitial, 2 rewarded video. */
    public Controller(String spaceId, int type) {
    }

    public void setListener(Listener listener) {
    }

    public void setVideoListener(VideoListener listener) {
    }

    public void autoRetry(int times) {
    }

    public void show() {
    }
}
