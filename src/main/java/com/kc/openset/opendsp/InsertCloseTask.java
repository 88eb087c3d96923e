/*
 * Runs on the UI thread after an insert close. It records a close event with format code 2 and
 * then calls the caller's OSETListener.onClose.
 */
package com.kc.openset.opendsp;

import app.util.AppUtils;

public class InsertCloseTask implements Runnable {
    public final InsertListener insertListener;

    public InsertCloseTask(InsertListener insertListener) {
        this.insertListener = insertListener;
    }

    @Override
    public void run() {
        AppUtils.trackEvent("http://track.example/track/event/close", insertListener.activity, insertListener.requestId, insertListener.advertId, 2, "opendsp");
        insertListener.listener.onClose();
    }

}
