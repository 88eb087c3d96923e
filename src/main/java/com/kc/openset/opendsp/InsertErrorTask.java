/*
 * Handles an insert failure on the UI thread. The code is reported to the error log endpoint with
 * format code 2, then the code and message are written to the local log under the tag
 * showInsertError, and failListener is told last.
 */
package com.kc.openset.opendsp;

import app.util.AppUtils;
import app.common.util.text.TextHelper;

public class InsertErrorTask implements Runnable {

    public final InsertListener insertListener;
    public final int code;
    public final String message;

    public InsertErrorTask(InsertListener insertListener, int code, String message) {
        this.insertListener = insertListener;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        // The numeric code is turned into text before it goes into the error report.
        AppUtils.trackEventWithError("http://track.example/error/log", insertListener.activity, insertListener.requestId, insertListener.advertId, 2, "opendsp", TextHelper.concat(new StringBuilder(), code, ""));
        AppUtils.appendAndLog(AppUtils.newBuilder("code:S").append(code).append("---message:"), message, "showInsertError");
        // The caller's OSETListener hears nothing of the failure; it is reported only through
        // failListener.
        insertListener.failListener.onFail();
    }

}
