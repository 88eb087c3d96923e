/*
 * Handles a splash failure on the UI thread. The code is reported to the error log endpoint with
 * format code 0, then the code and message are written to the local log under the tag
 * showSplashError, and failListener is told last.
 */
package com.kc.openset.opendsp;

import app.util.AppUtils;
import app.common.util.text.TextHelper;

public class SplashErrorTask implements Runnable {

    public final SplashListener splashListener;
    public final int code;
    public final String message;

    public SplashErrorTask(SplashListener splashListener, int code, String message) {
        this.splashListener = splashListener;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        // The numeric code is turned into text before it goes into the error report.
        AppUtils.trackEventWithError("http://track.example/error/log", splashListener.activity, splashListener.requestId, splashListener.advertId, 0, "opendsp", TextHelper.concat(new StringBuilder(), code, ""));
        AppUtils.appendAndLog(AppUtils.newBuilder("code:S").append(code).append("---message:"), message, "showSplashError");
        // The caller's OSETListener hears nothing of the failure; it is reported only through
        // failListener.
        splashListener.failListener.onFail();
    }

}
