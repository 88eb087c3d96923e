/*
 * Builds the handler that loads splash ads one source at a time and stores it in the shared
 * AdLoadState. run() creates dispatchHandler on the current thread's Looper. Each message to it
 * walks state.adSequence from state.sequenceOffset, skips unusable entries, and starts the first
 * usable agency's splash load into state.container with state.loadCallback. That callback's
 * failure queues the next round. run() must finish before anything sends to state.dispatchHandler.
 */
package ad.loader;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.kc.openset.OSETListener;

import app.ads.content.AdLoadTask;
import ad.kuaishou.AdManager;
import ad.kuaishou.GdtAdLoader;
import ad.kuaishou.KuaishouAdLoader;
import ad.kuaishou.MtgAdManager;
import ad.kuaishou.OnewayAdManager;
import ad.kuaishou.SigmobAds;
import ad.kuaishou.VoiceAdLoader;
import app.util.AppUtils;
import com.kc.openset.opendsp.OpenDspManager;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 创建开屏广告按序加载的调度处理器
 */
public class DispatchSetupTask implements Runnable {

    /**
     * The same AdLoadState that loadCallback and SequenceResponseCallback use, so the offsets and
     * the handler are shared across rounds.
     */
    public final AdLoadState state;
    /**
     * The activity and listener given to the constructor serve only the closed-activity check and
     * its error; the loads use state.activity and state.listener.
     */
    public final FragmentActivity activity;
    public final OSETListener listener;

    /**
     * Because the Handler is created inside run(), it is tied to the Looper of whichever thread
     * runs this task.
     */
    @Override
    public void run() {
        /**
         * 广告加载调度器
         */
        state.dispatchHandler = new Handler() {
            // msg.what is not read; every message starts one round.
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                // The closed-activity error goes to the constructor's listener, not to
                // state.listener.
                if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
                    listener.onError("S70070", "activity已经被关闭");
                    return;
                }

                JSONArray sequence = state.adSequence;
                int currentOffset = state.sequenceOffset;
                int length = sequence.length();

                // 按顺序遍历广告，直到找到可用广告或序列结束
                while (currentOffset < length + state.attemptBase) {
                    JSONObject adConfig = sequence.optJSONObject(currentOffset % length);
                    currentOffset++;
                    // Stored before the load starts, so that state.loadCallback resumes after this
                    // entry.
                    state.sequenceOffset = currentOffset;

                    String agency = adConfig.optString("advertisingAgency");
                    String adKey = adConfig.optString("key");
                    String adToken = adConfig.optString("token");
                    String appKey = AppUtils.getAdxIntegrationPref(state.activity, agency + "_appkey");

                    switch (agency) {
                        case "chuanshanjia": {
                            // An empty slot key or an empty saved app key skips the entry within
                            // the same round.
                            if (TextUtils.isEmpty(adKey) || appKey.equals("")) {
                                continue;
                            }
                            // 穿山甲开屏广告
                            FragmentActivity act = state.activity;
                            ViewGroup container = state.container;
                            // A width of 0 means the container has not been laid out yet, so
                            // loading is deferred by posting an AdLoadTask, built from the state,
                            // activity, key and container, to the container.
                            if (container.getWidth() == 0) {
                                container.post(new AdLoadTask(state, act, adKey, container));
                                // break followed by return ends the round; the offset has already
                                // moved past this entry.
                                break;
                            }
                            // Failures from this loader and every other splash loader arrive
                            // through state.loadCallback, which queues the next round.
                            AdManager.getInstance().loadSplashAd(act, state.advertId, state.requestId, adKey, container,
                                    state.listener, state.loadCallback);
                            break;
                        }
                        case "guangdiantong": {
                            if (TextUtils.isEmpty(adKey) || appKey.equals("")) {
                                continue;
                            }
                            // 优量汇开屏广告
                            FragmentActivity act = state.activity;
                            GdtAdLoader.getInstance().showSplash(act, state.advertId, state.requestId, state.container,
                                    adKey, state.listener, state.loadCallback);
                            break;
                        }
                        case "kuaishou": {
                            if (TextUtils.isEmpty(adKey) || appKey.equals("")) {
                                continue;
                            }
                            // 快手开屏广告
                            KuaishouAdLoader.getInstance().loadSplashAd(state.activity, state.advertId, state.requestId,
                                    state.container, adKey, state.listener, state.loadCallback);
                            break;
                        }
                        case "sigmob": {
                            if (TextUtils.isEmpty(adKey) || appKey.equals("")) {
                                continue;
                            }
                            // Sigmob 开屏广告
                            SigmobAds.getInstance().loadSplashAd(state.activity, state.advertId, state.requestId,
                                    state.container, adKey, state.listener, state.loadCallback);
                            break;
                        }
                        case "oneway": {
                            if (TextUtils.isEmpty(adKey) || appKey.equals("")) {
                                continue;
                            }
                            // OneWay 开屏广告
                            OnewayAdManager.getInstance().showSplashAd(state.activity, state.advertId, state.requestId,
                                    adKey, state.container, state.listener, state.loadCallback);
                            break;
                        }
                        case "huiliang": {
                            if (TextUtils.isEmpty(adKey) || appKey.equals("")) {
                                continue;
                            }
                            // 汇量开屏广告
                            MtgAdManager.getInstance().loadSplash(state.activity, state.advertId, state.requestId,
                                    state.container, adKey, adToken, state.listener, state.loadCallback);
                            break;
                        }
                        // This splash list handles "xuefei" but not "xinyi", unlike the
                        // rewarded-video dispatcher.
                        case "xuefei": {
                            if (TextUtils.isEmpty(adKey) || appKey.equals("")) {
                                continue;
                            }
                            // 讯飞开屏广告
                            VoiceAdLoader.getInstance().loadSplash(state.activity, state.advertId, state.requestId,
                                    adKey, state.container, state.listener, state.loadCallback);
                            break;
                        }
                        case "opendsp": {
                            if (TextUtils.isEmpty(adKey) || appKey.equals("")) {
                                continue;
                            }
                            // DSP 开屏广告
                            OpenDspManager.getInstance().showSplash(state.activity, state.advertId, state.requestId,
                                    state.container, adKey, state.listener, state.loadCallback);
                            break;
                        }
                        default:
                            // Unrecognised agency names are skipped, the same as entries without
                            // keys.
                            continue;
                    }
                    return;
                }

                // Reached when no remaining attempt could start; this error goes to
                // state.listener.
                state.listener.onError("S70002", "未能匹配到合适的广告");
            }
        };
    }

    /**
     * Only stores its arguments; the handler is built later, in run().
     */
    public DispatchSetupTask(AdLoadState state, FragmentActivity activity, OSETListener listener) {
        this.state = state;
        this.activity = activity;
        this.listener = listener;
    }
}
