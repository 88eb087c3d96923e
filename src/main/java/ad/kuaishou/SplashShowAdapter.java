/*
 * Handles display callbacks of a Mintegral splash. The shown, clicked and dismissed events are
 * tracked with type 0 and passed to the OSETListener, while a show failure goes to the
 * FailListener. Each handler posts its work to the activity's UI thread. The splash handler is
 * shared with SplashLoadAdapter and is destroyed here on dismissal.
 */
package ad.kuaishou;

import android.app.Activity;
import android.util.Log;

import app.ads.listener.FailListener;
import app.util.AppUtils;

import com.kc.openset.OSETListener;
import com.mintegral.msdk.out.MTGSplashHandler;
import com.mintegral.msdk.out.MTGSplashShowListener;

/**
 * 开屏广告展示监听适配器
 * 处理开屏广告展示过程中的各种事件回调
 */
public class SplashShowAdapter implements MTGSplashShowListener {

    /**
     * The same handler that SplashLoadAdapter destroys on load failure; dismissal destroys it only
     * when it is not null.
     */
    public final MTGSplashHandler splashHandler;
    public final Activity activity;
    public final FailListener fallback;
    public final OSETListener listener;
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
     * @param splashHandler 汇量开屏广告处理器
     */
    public SplashShowAdapter(Activity activity, String requestId, String advertId,
                            OSETListener listener, FailListener fallback, MTGSplashHandler splashHandler) {
        this.activity = activity;
        this.requestId = requestId;
        this.advertId = advertId;
        this.listener = listener;
        this.fallback = fallback;
        this.splashHandler = splashHandler;
    }

    /**
     * Countdown ticks are ignored, and no per-tick state is kept.
     */
    @Override
    public void onAdTick(long millisUntilFinished) {
        // 开屏倒计时回调
    }


    /**
     * The click is tracked before the listener is told.
     */
    @Override
    public void onAdClicked() {
        // 在UI线程中处理点击事件
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 上报点击事件
                AppUtils.trackEvent("http://track.metrics.example/track/event/click", activity, requestId, advertId, 
                    0, "huiliang");
                // 通知回调接口
                listener.onClick();
            }
        });
    }

    /**
     * Destroy runs on the callback thread before the close event is posted, so listener.onClose
     * runs after the handler is released.
     */
    @Override
    public void onDismiss(int type) {
        // 开屏广告关闭时释放资源
        if (splashHandler != null) {
            splashHandler.onDestroy();
        }
        
        // 在UI线程中处理关闭事件
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 上报关闭事件
                AppUtils.trackEvent("http://track.metrics.example/track/event/close", activity, requestId, advertId, 
                    0, "huiliang");
                // 通知回调接口
                listener.onClose();
            }
        });
    }

    /**
     * A show failure only logs and falls back; unlike a load failure, it tracks no error event and
     * does not destroy the handler.
     */
    @Override
    public void onShowFailed(final String message) {
        // 在UI线程中处理展示失败事件
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("showSplashError","code:I"+message);
                // 执行失败回调
                fallback.onFail();
            }
        });
    }

    /**
     * The impression event is sent before listener.onShow.
     */
    @Override
    public void onShowSuccessed() {
        // 在UI线程中处理展示成功事件
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 上报展示事件
                AppUtils.trackEvent("http://track.metrics.example/track/event/imp", activity, requestId, advertId, 
                    0, "huiliang");
                // 通知回调接口
                listener.onShow();
            }
        });
    }
}
