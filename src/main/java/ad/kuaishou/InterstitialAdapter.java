/*
 * Drives a Mintegral interstitial from preload to close. When the preload started by
 * MtgAdManager.loadInterstitial succeeds, it shows the ad at once through the retained handler,
 * provided the activity is still alive. Impression, click and close are tracked with type 2 and
 * passed to the OSETListener, and load and show failures go to the FailListener. Every callback
 * except load success posts its work to the activity's UI thread.
 */
package ad.kuaishou;

import android.app.Activity;
import android.util.Log;

import app.ads.listener.FailListener;
import app.util.AppUtils;

import com.kc.openset.OSETListener;
import com.mintegral.msdk.out.InterstitialListener;
import com.mintegral.msdk.out.MTGInterstitialHandler;

/**
 * 插屏广告监听适配器
 * 处理插屏广告的加载、显示、点击和关闭事件
 */
public class InterstitialAdapter implements InterstitialListener {

    public final Activity activity;
    public final FailListener fallback;
    public final OSETListener listener;
    /**
     * Kept so that the load-success callback can call show on the same handler that was preloaded.
     */
    public final MTGInterstitialHandler handler;
    public final String requestId;
    public final String advertId;

    /**
     * 构造函数
     *
     * @param activity 活动上下文
     * @param requestId 请求ID
     * @param advertId 广告位ID
     * @param listener OSET广告监听器
     * @param fallback 失败回调
     * @param handler 汇量插屏广告处理器
     */
    public InterstitialAdapter(Activity activity, String requestId, String advertId,
                               OSETListener listener, FailListener fallback, MTGInterstitialHandler handler) {
        this.activity = activity;
        this.requestId = requestId;
        this.advertId = advertId;
        this.listener = listener;
        this.fallback = fallback;
        this.handler = handler;
    }


    /**
     * Runs on the callback thread without posting. A destroyed or finishing activity skips both
     * the request_success event and show, and calls onFail directly with no error event tracked.
     */
    @Override
    public void onInterstitialLoadSuccess() {
        // 检查活动是否有效
        if(activity != null && !activity.isDestroyed() && !activity.isFinishing()){
            // 上报加载成功事件
            AppUtils.trackEvent("http://track.metrics.example/track/event/request_success",
                    activity, requestId, advertId, 2, "huiliang");
            // 显示插屏广告
            handler.show();
        } else {
            // 如果活动无效，执行失败回调
            fallback.onFail();
        }
    }

    /**
     * A load failure is only logged and passed to the fallback; unlike a show failure, no error
     * event is tracked.
     */
    @Override
    public void onInterstitialLoadFail(final String message) {
        // 在UI线程中处理加载失败事件
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("loadInsertError", "code:I" + message);
                // 执行失败回调
                fallback.onFail();
            }
        });
    }

    /**
     * The impression is tracked here, once show has succeeded, not at load time.
     */
    @Override
    public void onInterstitialShowSuccess() {
        // 在UI线程中处理展示成功事件
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 上报展示事件
                AppUtils.trackEvent("http://track.metrics.example/track/event/imp",
                        activity, requestId, advertId, 2, "huiliang");
                // 通知回调接口
                listener.onShow();
            }
        });
    }

    /**
     * A show failure tracks an error event carrying the SDK message, then logs it and falls back.
     */
    @Override
    public void onInterstitialShowFail(final String message) {
        // 在UI线程中处理展示失败事件
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 上报展示失败事件
                AppUtils.trackEventWithError("http://track.metrics.example/error/log", activity, requestId, advertId,
                        2, "huiliang", message);
                Log.e("showInsertError", "code:I" + message);
                // 执行失败回调
                fallback.onFail();
            }
        });
    }

    /**
     * The close event is sent before listener.onClose; the fallback is not involved.
     */
    @Override
    public void onInterstitialClosed() {
        // 在UI线程中处理关闭事件
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 上报关闭事件
                AppUtils.trackEvent("http://track.metrics.example/track/event/close",
                        activity, requestId, advertId, 2, "huiliang");
                // 通知回调接口
                listener.onClose();
            }
        });
    }

    @Override
    public void onInterstitialAdClick() {
        // 在UI线程中处理点击事件
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 上报点击事件
                AppUtils.trackEvent("http://track.metrics.example/track/event/click",
                        activity, requestId, advertId, 2, "huiliang");
                // 通知回调接口
                listener.onClick();
            }
        });
    }

}
