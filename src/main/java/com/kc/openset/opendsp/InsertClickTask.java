/*
 * Runs on the UI thread after an insert click. It records a click event with format code 2 and
 * then tells the caller's OSETListener.
 */
package com.kc.openset.opendsp;

import app.util.AppUtils;

public class InsertClickTask implements Runnable {
    public final InsertListener insertListener;

    public InsertClickTask(InsertListener insertListener) {
        this.insertListener = insertListener;
    }

    @Override
    public void run() {
        // Tracking happens before onClick, so the click is recorded even if the listener throws.
        AppUtils.trackEvent("http://track.example/track/event/click", insertListener.activity, insertListener.requestId, insertListener.advertId, 2, "opendsp");
        insertListener.listener.onClick();
    }

}
