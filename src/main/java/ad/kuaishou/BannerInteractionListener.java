/*
 * Handles a banner express ad's interaction and render events. Clicks and impressions are tracked
 * with type 1 and then forwarded to the OSETListener. Each callback that touches views or
 * listeners first moves onto the activity's UI thread. A successful render replaces the
 * container's contents with the ad view. A render failure, or a render success after the activity
 * has gone, goes to failListener.onFail instead.
 */
package ad.kuaishou;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kc.openset.OSETListener;

import app.ads.listener.FailListener;
import app.util.AppUtils;

public class BannerInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {

    public final Activity activity;
    public final String requestId;
    public final String advertId;
    public final OSETListener listener;
    public final FailListener failListener;
    public final ViewGroup container;
    public BannerInteractionListener(Activity activity,  String requestId, String advertId, OSETListener listener, FailListener failListener, ViewGroup container){
        this.activity = activity;
        this.requestId = requestId;
        this.advertId = advertId;
        this.listener = listener;
        this.failListener = failListener;
        this.container = container;
    }

    @Override
    public void onAdClicked(View view, int type) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppUtils.trackEvent( "http://track.adserver.example/track/event/click", activity, requestId, advertId, 1, "chuanshanjia");
                listener.onClick();
            }
        });

    }

    @Override
    public void onAdShow(View view, int type) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppUtils.trackEvent("http://track.adserver.example/track/event/imp", activity, requestId, advertId, 1, "chuanshanjia");
                listener.onShow();

            }
        });
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Logs the SDK code and message under showBannerError before reporting failure; on
                // this path the OSETListener is not called.
                AppUtils.appendAndLog(AppUtils.newBuilder("code:B").append(code).append("---message--"), msg, "showBannerError");
                failListener.onFail();
            }
        });

    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        //成功模式，添加广告到容器内
        if(activity!=null && !activity.isDestroyed() && !activity.isFinishing()){
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Clearing first keeps only one banner in the container when a later render
                    // succeeds into the same container.
                    container.removeAllViews();
                    container.addView(view);
                }
            });
        }else {
            failListener.onFail();
        }
    }

}
