/*
 * Handles the result of an express ad request whose loaded ad is handed to AdManager. Load errors
 * are logged remotely and locally on the UI thread before FailListener.onFail. A successful load
 * records a request-success event, passes the first ad with the OSET listener to
 * AdManager.bindExpressListener and then renders it.
 */
package ad.kuaishou;

import android.app.Activity;

import app.ads.listener.FailListener;
import app.common.util.text.TextHelper;
import app.util.AppUtils;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kc.openset.OSETListener;

import java.util.List;

public class InsertLoadListener implements TTAdNative.NativeExpressAdListener {

    public final AdManager loader;
    public final Activity activity;
    public final String requestId;
    public final String advertId;
    public final FailListener callback;
    public final OSETListener listener;

    public InsertLoadListener(AdManager loader, Activity activity, String requestId, String advertId,
                       FailListener callback, OSETListener listener){
        this.loader=loader;
        this.activity=activity;
        this.requestId=requestId;
        this.advertId=advertId;
        this.callback=callback;
        this.listener=listener;
    }

    @Override
    public void onError(int code, String message) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the code reaches the remote log, as text such as "40001" for code 40001.
                // The message is kept for the local entry tagged showInsertError.
                AppUtils.trackEventWithError("http://track.adnetwork.example/error/log",activity,requestId,advertId,2,"chuanshanjia",TextHelper.appendToString(new StringBuilder(),code,""));
                AppUtils.appendAndLog(AppUtils.newBuilder("code:B").append(code).append("---message:B"),message,"showInsertError");
                callback.onFail();
            }
        });
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        // A gone activity and an empty or null list both report onFail.
        if (activity == null||activity.isDestroyed()||activity.isFinishing()) {
            // These early failures call onFail directly on the calling thread, unlike onError,
            // which posts it to the UI thread.
            callback.onFail();
            return;
        }
        if (list==null||list.size()==0){
            callback.onFail();
            return;
        }
        AppUtils.trackEvent("http://track.adnetwork.example/track/event/request_success",activity,requestId,advertId,2,"chuanshanjia");
        // Only the first ad is used. It is bound before render, so its listeners exist when
        // rendering starts.
        loader.bindExpressListener(activity,advertId,requestId,list.get(0),listener,callback);
        list.get(0).render();
    }
}
