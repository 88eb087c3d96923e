/*
 * Handles a banner failure on the UI thread. The code is reported to the error log endpoint with
 * format code 1, then the code and message are written to the local log under the tag
 * showBannerError, and failListener is told last.
 */
package com.kc.openset.opendsp;

import app.util.AppUtils;
import app.common.util.text.TextHelper;

public class BannerErrorTask implements Runnable {

    public final BannerListener bannerListener;
    public final int code;
    public final String message;

    public BannerErrorTask(BannerListener bannerListener, int code, String message) {
        this.bannerListener = bannerListener;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        // The numeric code is turned into text before it goes into the error report.
        AppUtils.trackEventWithError("http://track.example/error/log", bannerListener.activity, bannerListener.requestId, bannerListener.advertId, 1, "opendsp", TextHelper.concat(new StringBuilder(), code, ""));
        AppUtils.appendAndLog(AppUtils.newBuilder("code:S").append(code).append("---message:"), message, "showBannerError");
        // The caller's OSETListener hears nothing of the failure; it is reported only through
        // failListener.
        bannerListener.failListener.onFail();
    }

}
