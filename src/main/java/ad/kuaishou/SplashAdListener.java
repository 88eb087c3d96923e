/*
 * Handles a splash-ad load from KuaishouAdLoader.loadSplashAd and shows the result as a fragment
 * in the caller's container. Load errors are tracked, logged and sent to failListener on the UI
 * thread. On success it gets a fragment from the ad, built with an interaction listener that
 * tracks clicks, impressions and closes with type code 0 and forwards them to the OSETListener. It
 * then tracks request success and swaps the fragment into the container. Skip and show-end share
 * the stored oset_ks_splash_close flag that loadSplashAd clears, so a skip is not followed by a
 * second close from show end.
 */
package ad.kuaishou;

import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.kc.openset.OSETListener;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;

import app.ads.listener.FailListener;
import app.util.AppUtils;

/**
 * 快手开屏广告监听
 */
public class SplashAdListener implements KsLoadManager.SplashScreenAdListener {
    public final FragmentActivity activity;
    public final String requestId;
    public final String advertId;
    public final FailListener failListener;
    public final OSETListener listener;
    public final ViewGroup container;

    public SplashAdListener(FragmentActivity activity, String requestId, String advertId, FailListener failListener, OSETListener listener, ViewGroup container) {
        this.activity = activity;
        this.requestId = requestId;
        this.advertId = advertId;
        this.failListener = failListener;
        this.listener = listener;
        this.container = container;
    }

    /**
     * 广告数据请求失败回调
     */
    @Override
    public void onError(final int code, final String message) {
        // Posting moves the error tracking, the log and failListener.onFail onto the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppUtils.trackEventWithError("http://track.adnetwork.example/error/log", activity, requestId, advertId, 0, "kuaishou", code + "");
                StringBuilder sb = new StringBuilder();
                sb.append("code:K");
                sb.append(code);
                sb.append("---code:message:");
                AppUtils.appendAndLog(sb, message, "showSplashError");
                failListener.onFail();
            }
        });
    }

    /**
     * 快手开屏广告数据请求成功回调
     */
    @Override
    public void onSplashScreenAdLoad(@Nullable final KsSplashScreenAd ad) {
        // The interaction listener goes in through getFragment, so every display callback below
        // comes from this fragment.
        Fragment splashFragment = ad.getFragment(new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            /**
             * 开屏广告被点击
             */
            @Override
            public void onAdClicked() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AppUtils.trackEvent("http://track.adnetwork.example/track/event/click", activity, requestId, advertId, 0, "kuaishou");
                        // Every click is tracked and forwarded; there is no once-only guard like
                        // the one the draw ads have.
                        listener.onClick();
                    }
                });
            }

            /**
             * 开屏广告展现结束；若已在onSkippedAd中上报关闭，则不再重复上报
             */
            @Override
            public void onAdShowEnd() {
                // The flag is read on the callback thread before anything is posted, and
                // loadSplashAd resets it before each load.
                final String splashClose = AppUtils.getAdxIntegrationPref(activity, "oset_ks_splash_close");

                // Any non-empty value counts, not just the "111" that onSkippedAd writes.
                if (!splashClose.equals("")) {
                    return;
                }

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AppUtils.trackEvent("http://track.adnetwork.example/track/event/close", activity, requestId, advertId, 0, "kuaishou");
                        listener.onClose();
                    }
                });
            }

            /**
             * 开屏广告展示发生错误
             */
            @Override
            public void onAdShowError(final int code, final String extra) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Display errors are logged and sent to listener.onError with the code
                        // prefixed by K, so code 3 gives "K3". failListener is not called and
                        // nothing is tracked.
                        AppUtils.appendAndLog(AppUtils.newBuilder("开屏广告显示错误").append(code).append(" extra "), extra, "splashError");
                        listener.onError("K" + code, extra);
                    }
                });
            }

            /**
             * 开屏广告成功展示时的回调
             */
            @Override
            public void onAdShowStart() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Each show start tracks an impression before listener.onShow is called.
                        AppUtils.trackEvent("http://track.adnetwork.example/track/event/imp", activity, requestId, advertId, 0, "kuaishou");
                        listener.onShow();
                    }
                });
            }

            /**
             * 开屏广告被手动跳过；记下标记，使onAdShowEnd不再重复回调关闭
             */
            @Override
            public void onSkippedAd() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The flag is written inside the posted task, before the close is tracked
                        // and reported.
                        AppUtils.saveAdxPref(activity, "oset_ks_splash_close", "111");
                        AppUtils.trackEvent("http://track.adnetwork.example/track/event/close", activity, requestId, advertId, 0, "kuaishou");
                        listener.onClose();
                    }
                });
            }
        });
        // Request success is tracked after the fragment is built and before it is placed.
        AppUtils.trackEvent("http://track.adnetwork.example/track/event/request_success", activity, requestId, advertId, 0, "kuaishou");
        // The container needs a view id because the transaction targets it through getId().
        // replace swaps out any fragment the container holds. commitAllowingStateLoss lets the
        // commit go ahead after the activity has saved its state, where commit would throw.
        activity.getSupportFragmentManager().beginTransaction().replace(container.getId(), splashFragment).commitAllowingStateLoss();
    }

}
