/*
 * When the full-screen video ends, adListener.onAdFail is called on the UI thread with an empty
 * string, and nothing is tracked.
 */
package com.kc.openset.opendsp;

public class FullScreenVideoEndTask implements Runnable {

    public final FullScreenListener fullScreenListener;

    public FullScreenVideoEndTask(FullScreenListener fullScreenListener) {
        this.fullScreenListener = fullScreenListener;
    }

    @Override
    public void run() {
        fullScreenListener.adListener.onAdFail("");
    }

}
