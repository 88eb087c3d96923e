/*
 * Handles the load result of a Mintegral splash started by loadAndShow. On failure it destroys the
 * shared splash handler, then on the UI thread tracks an error event with type 0, logs the message
 * and request type, and calls the fallback. On success it only tracks request success, leaving
 * display events to SplashShowAdapter.
 */
package ad.kuaishou;

import android.app.Activity;
import android.util.Log;

import app.ads.listener.FailListener;
import app.util.AppUtils;

import com.mintegral.msdk.out.MTGSplashHandler;
import com.mintegral.msdk.out.MTGSplashLoadListener;

/**
 * 开屏广告加载监听适配器
 * 处理开屏广告加载成功或失败的回调
 */
public class SplashLoadAdapter implements MTGSplashLoadListener {

    public final MTGSplashHandler splashHandler;
    public final Activity activity;
    public final FailListener fallback;
    public final String requestId;
    public final String advertId;

    /**
     * 构造函数
     * 
     * @param activity 活动上下文
     * @param requestId 请求ID
     * @param advertId 广告位ID
     * @param splashHandler 汇量开屏广告处理器
     * @param fallback 失败回调
     */
    public SplashLoadAdapter(Activity activity, String requestId, String advertId, 
                            MTGSplashHandler splashHandler, FailListener fallback) {
        // requestId and advertId are sent in this order with every event.
        this.activity = activity;
        this.requestId = requestId;
        this.advertId = advertId;
        this.splashHandler = splashHandler;
        this.fallback = fallback;
    }

    @Override
    public void onLoadFailed(final String message, final int requestType) {
        // 加载失败时释放资源
        if (splashHandler != null) {
            // Destroyed on the callback thread before the UI work is posted, so the handler is
            // already gone when the fallback runs.
            splashHandler.onDestroy();
        }
        
        // 在UI线程中处理失败情况
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 上报加载失败事件
                AppUtils.trackEventWithError("http://track.metrics.example/error/log", activity, requestId, advertId, 
                    0, "huiliang", message);
                Log.e("showSplashError", "code:I "+message+", reqType="+requestType);
                // 执行失败回调
                fallback.onFail();
            }
        });
    }

    /**
     * requestType is ignored and no listener is called; onShow comes later from SplashShowAdapter.
     */
    @Override
    public void onLoadSuccessed(int requestType) {
        // 上报加载成功事件
        AppUtils.trackEvent("http://track.metrics.example/track/event/request_success", 
            activity, requestId, advertId, 0, "huiliang");
    }
}
