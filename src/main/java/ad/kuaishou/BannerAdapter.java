/*
 * Bridges Mintegral banner callbacks to the app's listeners. When a load succeeds, it puts the
 * manager's shared bannerView into the caller's container and reports the request-success and
 * impression events together. A failed load reports an error and hands off to the FailListener,
 * while clicks and closes are reported and passed on to the OSETListener. Every tracked event
 * carries requestId, advertId, type 1 and the tag "huiliang". Tracking and listener calls are
 * posted to the activity's UI thread, but the view swap and the banner release run on whatever
 * thread delivers the callback.
 */
package ad.kuaishou;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import app.ads.listener.FailListener;
import app.util.AppUtils;

import com.kc.openset.OSETListener;
import com.mintegral.msdk.out.BannerAdListener;

public class BannerAdapter implements BannerAdListener {

    public final Activity activity;
    public final FailListener fallback;
    public final OSETListener listener;
    /**
     * Shared manager whose bannerView is attached on success and released on close; this adapter
     * holds no banner view of its own.
     */
    public final MtgAdManager manager;
    public final ViewGroup container;
    public final String requestId;
    public final String advertId;

    public BannerAdapter(MtgAdManager manager, Activity activity, String requestId, String advertId,
                         FailListener fallback, ViewGroup container, OSETListener listener) {
        this.manager = manager;
        this.activity = activity;
        this.requestId = requestId;
        this.advertId = advertId;
        this.fallback = fallback;
        this.container = container;
        this.listener = listener;
    }

    @Override
    public void onLoadSuccessed() {
        // 横幅广告加载成功回调
        Log.e("onLoadSuccessed","code:I"+"onLoadSuccessed");
        // Clearing first leaves the container holding only this banner, and it also detaches
        // bannerView if an earlier success already added it here, since addView on a view that
        // still has a parent throws.
        container.removeAllViews();
        container.addView(manager.bannerView);

        // Both events are sent at load time, so the impression is counted when the banner loads
        // rather than in onLogImpression.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 上报加载成功事件
                AppUtils.trackEvent("http://track.metrics.example/track/event/request_success",
                        activity, requestId, advertId, 1, "huiliang");
                // 上报展示事件
                AppUtils.trackEvent("http://track.metrics.example/track/event/imp",
                        activity, requestId, advertId, 1, "huiliang");
                // 通知回调接口
                listener.onShow();
            }
        });
    }

    /**
     * The SDK message is sent as the error detail and logged, then fallback.onFail runs on the UI
     * thread; the OSETListener is not told.
     */
    @Override
    public void onLoadFailed(final String message) {
        // 横幅广告加载失败回调
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 上报加载失败事件
                AppUtils.trackEventWithError("http://track.metrics.example/error/log", activity, requestId, advertId,
                        1, "huiliang",message);
                Log.e("showBannerError","code:I"+message);
                fallback.onFail();
            }
        });
    }

    /**
     * Only logs, because the impression event was already tracked in onLoadSuccessed.
     */
    @Override
    public void onLogImpression() {
        // 横幅广告展示回调
        Log.e("onLogImpression","code:I"+"onLogImpression");
    }

    @Override
    public void onClick() {
        // 横幅广告点击回调
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 上报点击事件
                AppUtils.trackEvent("http://track.metrics.example/track/event/click",
                        activity, requestId, advertId, 1, "huiliang");
                // 通知回调接口
                listener.onClick();
            }
        });
    }

    @Override
    public void onCloseBanner() {
        // 横幅广告关闭回调
        // 释放资源
        if (manager.bannerView != null) {
            // The release runs on the callback thread before the close event is posted, and it is
            // skipped when the manager holds no banner view.
            manager.bannerView.release();
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 上报关闭事件
                AppUtils.trackEvent("http://track.metrics.example/track/event/close",
                        activity, requestId, advertId, 1, "huiliang");
                // 通知回调接口
                listener.onClose();
            }
        });
    }

    /**
     * The full-screen and leave-app callbacks are accepted but do nothing.
     */
    @Override
    public void showFullScreen() {
        // 显示全屏广告回调
    }

    @Override
    public void closeFullScreen() {
        // 关闭全屏广告回调
    }

    @Override
    public void onLeaveApp() {
        // 离开应用回调
    }
}
