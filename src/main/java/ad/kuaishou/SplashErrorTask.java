/*
 * SplashLoadListener.onError posts this Runnable to the UI thread. It tracks the error with the
 * SDK code, logs the code and message under showSplashError, and then calls the load listener's
 * callback.onFail. The activity and ids come from the SplashLoadListener it was built with.
 */
package ad.kuaishou;

import app.util.AppUtils;

public class SplashErrorTask implements Runnable{
    public final SplashLoadListener loadListener;
    public final int code;
    public final String message;
    @Override
    public void run() {
        AppUtils.trackEventWithError("http://track.adserver.example/error/log", loadListener.activity, loadListener.requestId, loadListener.advertId, 0, "chuanshanjia", code+"");
        AppUtils.appendAndLog(AppUtils.newBuilder("code:B").append(code).append("---message:B"), message, "showSplashError");
        loadListener.callback.onFail();
    }

    public SplashErrorTask(SplashLoadListener loadListener, int code, String message) {
        this.loadListener = loadListener;
        this.code = code;
        this.message = message;
    }
}
