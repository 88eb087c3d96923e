/*
 * Handles a full-screen video failure on the UI thread. The code goes to the error log endpoint
 * with format code 3, and the code and message go to the local log under showFullScreenError. Then
 * failListener is told.
 */
package com.kc.openset.opendsp;

import app.util.AppUtils;
import app.common.util.text.TextHelper;

public class FullScreenErrorTask implements Runnable {

    public final FullScreenListener fullScreenListener;
    public final int code;
    public final String message;


    public FullScreenErrorTask(FullScreenListener fullScreenListener, int code, String message) {
        this.fullScreenListener = fullScreenListener;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        // The numeric code is turned into text for the error report.
        AppUtils.trackEventWithError("http://track.example/error/log", fullScreenListener.activity, fullScreenListener.requestId, fullScreenListener.advertId, 3, "opendsp", TextHelper.concat(new StringBuilder(), code, ""));
        AppUtils.appendAndLog(AppUtils.newBuilder("code:S").append(code).append("---message:"), message, "showFullScreenError");
        // adListener is not called here, so the failure reaches the caller only through
        // failListener.
        fullScreenListener.failListener.onFail();
    }

}
