/*
 * Handles a reward video failure on the UI thread. The code is reported to the error log endpoint
 * with format code 4, then the code and message go to the local log under showRewardError, and
 * failListener is told last.
 */
package com.kc.openset.opendsp;

import app.util.AppUtils;
import app.common.util.text.TextHelper;

public class RewardErrorTask implements Runnable {

    public final RewardListener rewardListener;
    public final int code;
    public final String message;

    public RewardErrorTask(RewardListener rewardListener, int code, String message) {
        this.rewardListener = rewardListener;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        // The numeric code is turned into text before it goes into the error report.
        AppUtils.trackEventWithError("http://track.example/error/log", rewardListener.activity, rewardListener.requestId, rewardListener.advertId, 4, "opendsp", TextHelper.concat(new StringBuilder(), code, ""));
        AppUtils.appendAndLog(AppUtils.newBuilder("code:S").append(code).append("---message:"), message, "showRewardError");
        // adListener is not called here, so the failure reaches the caller only through
        // failListener.
        rewardListener.failListener.onFail();
    }

}
