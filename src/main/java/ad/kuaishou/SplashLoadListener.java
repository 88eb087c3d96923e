/*
 * Receives a splash load result from AdManager.loadSplashAd. Errors are posted to the UI thread as
 * a SplashErrorTask and timeouts as a SplashTimeoutTask; each tracks, logs and calls
 * callback.onFail. If the activity is still alive, a loaded ad replaces the container's contents
 * with its splash view. SplashInteractionListener is then bound through AdManager.
 */
package ad.kuaishou;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.MainThread;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.kc.openset.OSETListener;

import app.ads.listener.FailListener;
import app.util.AppUtils;

public class SplashLoadListener implements TTAdNative.SplashAdListener {
    public final AdManager adManager;
    public final Activity activity;
    public final String requestId;
    public final String advertId;
    public final FailListener callback;
    public final ViewGroup container;
    public final OSETListener listener;

    public SplashLoadListener(AdManager adManager, Activity activity, String requestId, String advertId, FailListener callback, ViewGroup container, OSETListener listener){
        this.adManager = adManager;
        this.activity = activity;
        this.requestId = requestId;
        this.advertId = advertId;
        this.callback = callback;
        this.container = container;
        this.listener = listener;
    }

    @MainThread
    @Override
    public void onError(int code, String message) {
        activity.runOnUiThread(new SplashErrorTask(this, code, message));
    }

    @MainThread
    @Override
    public void onTimeout() {
        activity.runOnUiThread(new SplashTimeoutTask(this));
    }

    @MainThread
    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        // Views are changed here directly, without runOnUiThread; the @MainThread annotation
        // states that this runs on the main thread.
        if(activity != null && !activity.isDestroyed() && !activity.isFinishing()){
            // A null ad in a live activity logs a fixed error code and fails without a tracking
            // call.
            if (ad == null) {
                Log.e("showSplashError", "code:B70041---message:B穿山甲获取的ad为null");
                callback.onFail();
                return;
            }
            //获取SplashView
            AppUtils.trackEvent("http://track.adserver.example/track/event/request_success", activity, requestId, advertId, 0, "chuanshanjia");
            View splashView = ad.getSplashView();
            container.removeAllViews();
            //将SplashView 添加到ViewGroup中
            container.addView(splashView);
            // Binding happens only after the splash view is already inside the container.
            adManager.bindSplashListener(activity, advertId, requestId, ad, listener);
        }else {
            // A destroyed or finishing activity fails even when ad is non-null, and the ad is
            // never displayed.
            callback.onFail();
        }
    }
}
