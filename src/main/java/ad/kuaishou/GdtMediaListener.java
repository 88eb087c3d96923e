/*
 * Listens to video playback of native express ads and reacts only to video errors. On an error it
 * logs the code and message and tells the ViewInserter to destroy its content, all on the UI
 * thread. Every other playback stage has an empty handler, so starts, pauses and completions have
 * no effect here.
 */
package ad.kuaishou;

import android.app.Activity;
import android.util.Log;

import ad.loader.view.ViewInserter;
import app.util.AppUtils;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;

public class GdtMediaListener implements NativeExpressMediaListener {

    public final Activity activity;
    public final ViewInserter callback;

    public GdtMediaListener(Activity activity, ViewInserter callback){
        this.activity=activity;
        this.callback=callback;
    }

    @Override
    public void onVideoInit(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoLoading(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoReady(NativeExpressADView nativeExpressADView, long duration) {
    }

    @Override
    public void onVideoStart(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoPause(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoComplete(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoError(NativeExpressADView nativeExpressADView, final AdError adError) {
        // Logging and onDestroy run together in one UI-thread task, so the log entry always comes
        // before the destroy call.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The log line takes the form code:A<code>---message:<text>. For example, code
                // 5004 with text "no fill" gives "code:A5004---message:no fill".
                Log.e("InformationError",AppUtils.newBuilder("code:A").append(adError.getErrorCode()).append("---message:").append(adError.getErrorMsg()).toString());
                AppUtils.newBuilder("A").append(adError.getErrorCode()).toString();
                adError.getErrorMsg();
                callback.onDestroy();
            }
        });
    }

    @Override
    public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoCached(NativeExpressADView nativeExpressADView) {

    }
}
