/*
 * Runs a feed load error on the UI thread. It tracks the error with type code 5 and the SDK code
 * as text. It passes a prefix such as "code:K40003---message:", the message and the
 * showInsertError tag to appendAndLog, then calls the owning FeedAdListener's failListener.
 */
package ad.kuaishou;

import app.util.AppUtils;

public class FeedErrorTask implements Runnable {
    public final FeedAdListener feedListener;
    public final int code;
    public final String message;

    public FeedErrorTask(FeedAdListener feedListener, int code, String message) {
        this.feedListener = feedListener;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        AppUtils.trackEventWithError("http://track.adnetwork.example/error/log", feedListener.activity, feedListener.requestId, feedListener.advertId, 5, "kuaishou", code + "");
        StringBuilder sb = new StringBuilder();
        sb.append("code:K");
        sb.append(code);
        sb.append("---message:");
        AppUtils.appendAndLog(sb, message, "showInsertError");
        feedListener.failListener.onFail();
    }
}
