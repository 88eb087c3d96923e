/*
 * Runs a full-screen load error on the UI thread, posted by FullScreenVideoListener.onError. It
 * tracks the error with type code 3 and the SDK code as text. It hands a prefix such as
 * "code:K40003---code:message:" and the message to appendAndLog under showFullVideoError, then
 * calls failListener.onFail.
 */
package ad.kuaishou;

import app.util.AppUtils;

public class FullScreenErrorTask implements Runnable {
    public final FullScreenVideoListener videoListener;
    public final int code;
    public final String message;

    public FullScreenErrorTask(FullScreenVideoListener videoListener, int code, String message) {
        this.videoListener = videoListener;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        AppUtils.trackEventWithError("http://track.adnetwork.example/error/log", videoListener.activity, videoListener.requestId, videoListener.advertId, 3, "kuaishou", code + "");
        StringBuilder sb = new StringBuilder();
        sb.append("code:K");
        sb.append(code);
        sb.append("---code:message:");
        AppUtils.appendAndLog(sb, message, "showFullVideoError");
        videoListener.failListener.onFail();
    }
}
