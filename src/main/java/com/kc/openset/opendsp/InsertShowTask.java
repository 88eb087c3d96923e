/*
 * On the UI thread, an insert show is recorded twice, first as request success and then as an
 * impression, both with format code 2, before the OSETListener hears onShow.
 */
package com.kc.openset.opendsp;

import app.util.AppUtils;

public class InsertShowTask implements Runnable {
    public final InsertListener insertListener;

    public InsertShowTask(InsertListener insertListener) {
        this.insertListener = insertListener;
    }


    @Override
    public void run() {
        // Request success is tracked here at show time. The video tasks track it on load instead.
        AppUtils.trackEvent("http://track.example/track/event/request_success", insertListener.activity, insertListener.requestId, insertListener.advertId, 2, "opendsp");
        AppUtils.trackEvent("http://track.example/track/event/imp", insertListener.activity, insertListener.requestId, insertListener.advertId, 2, "opendsp");
        insertListener.listener.onShow();
    }

}
