/*
 * Starts every Ks SDK ad request in this package and wires each request to its listener class.
 * initSdk sets up the SDK that the load methods reach through KsAdSDK.getLoadManager. Each load
 * method builds a KsScene from the numeric posId, and all of them except loadEntryElement and
 * loadContentPage track a request event with their own type code. The SDK result then goes to a
 * listener that handles success, failure and tracking. The singleton also holds fields for a
 * reward ad and a full-screen ad, the latter set by FullScreenVideoListener. The bind methods
 * attach interaction listeners to loaded feed ads.
 */
package ad.kuaishou;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.kc.openset.OSETListener;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.SdkConfig;

import app.util.AppUtils;
import ad.loader.AdEventListener3;
import ad.loader.AdListener;
import ad.loader.ErrorListener;
import ad.loader.view.ViewInserter;
import app.ads.fragment.FragmentListener;
import app.ads.listener.FailListener;
import ad.dialog.DialogAdHolder;

/**
 * 快手SDK广告加载类
 */
public class KuaishouAdLoader {

    /**
     * The listeners built below receive the loader they were created with through
     * KuaishouAdLoader.this rather than reading this field.
     */
    public static KuaishouAdLoader instance;
    public KsRewardVideoAd rewardVideoAd;
    /**
     * FullScreenVideoListener sets this to the first ad of each successful load, replacing any
     * earlier one.
     */
    public KsFullScreenVideoAd fullScreenVideoAd;


    /**
     * 初始化SDK
     *
     * @param context 上下文
     * @param appId   快手开发者中的应用ID
     */
    public void initSdk(Context context, String appId) {
        // KsAdSDK.init reports whether set-up succeeded. The result is only logged, so a failed
        // init does not stop later load calls from being made.
        boolean init = KsAdSDK.init(context, new SdkConfig.Builder()
                .appId(appId)
                .showNotification(true)
                .debug(true)
                .build());
        Log.d("osetInit", init ? "快手初始化成功-" + KsAdSDK.getSDKVersion() : "快手初始化失败");
    }


    /**
     * 获取单例
     */
    public static KuaishouAdLoader getInstance() {
        // The instance is created on the first call; later calls return that same object.
        if (instance == null) {
            instance = new KuaishouAdLoader();
        }
        return instance;
    }

    /**
     * 展示feed广告设置监听
     */
    public final void bindFeedInteraction(Activity activity, final DialogAdHolder holder, String requestId, String advertId, final KsFeedAd feedAd, OSETListener listener) {
        // The dialog holder is passed along with the ids, so the interaction listener works with
        // the dialog that shows this ad.
        feedAd.setAdInteractionListener(new OsetFeedInteractionListener(activity, requestId, advertId, listener, holder));
    }

    /**
     * 一站式视频入口
     */
    public void loadEntryElement(Activity activity, String posId, AdListener listener) {
        // Long.valueOf throws NumberFormatException when posId is not a decimal number, for
        // example "abc". The same holds in every load method below.
        KsScene scene = new KsScene.Builder(Long.valueOf(posId))
                .build();

        // No request event is tracked for entry elements; results and errors reach the caller's
        // AdListener through EntryLoadListener.
        KsAdSDK.getLoadManager().loadEntryElement(scene, new EntryLoadListener(activity, listener, posId));
    }

    /**
     * feed广告通用交互设置监听
     */
    public final void bindFeedViewInteraction(final Activity activity, final String requestId, String advertId, View view, KsFeedAd feedAd, ViewInserter inserter) {
        // Unlike bindFeedInteraction, this passes the view and a ViewInserter instead of a dialog
        // holder.
        feedAd.setAdInteractionListener(new FeedInteractionListener(activity, requestId, view, advertId, inserter));
    }

    /**
     * 原生广告ViewInserter
     */
    public void loadFeedAd(final Activity activity, final String advertId, final String requestId, final String posId, int adNum, final ViewInserter inserter, final FailListener failListener) {
        // The request is tracked before posId is parsed, with type code 5, which loadInsertAd
        // shares.
        AppUtils.trackEvent("http://track.adnetwork.example/track/event/request", activity, requestId, advertId, 5, "kuaishou");
        // adNum sets how many ads the SDK is asked for; FeedLoadListener receives the resulting
        // list.
        KsScene scene = new KsScene.Builder(Long.valueOf(posId))
                .adNum(adNum).build();
        KsAdSDK.getLoadManager().loadFeedAd(scene, new FeedLoadListener(KuaishouAdLoader.this, activity, requestId, advertId, failListener, inserter));
    }

    /**
     * 信息流视频banner
     */
    public void loadDrawAd(final Activity activity, String posId, final String requestId, final String advertId, final int adNum, final ErrorListener listener, final FailListener failListener) {
        // Draw requests use type code 6, matching every tracking call in DrawAdListener.
        AppUtils.trackEvent("http://track.adnetwork.example/track/event/request", activity, requestId, advertId, 6, "kuaishou");
        KsScene scene = new KsScene.Builder(Long.valueOf(posId))
                .adNum(adNum).build();
        KsAdSDK.getLoadManager().loadDrawAd(scene, new DrawAdListener(activity, requestId, advertId, failListener, listener));
    }

    /**
     * 全屏视频
     */
    public void loadFullScreenVideoAd(Activity activity, final String requestId, String posId, final String advertId, final int showType, AdEventListener3 listener, FailListener failListener) {
        // Here the scene is built before tracking, so an invalid posId throws before any request
        // event is sent.
        KsScene scene = new KsScene.Builder(Long.valueOf(posId)).build();
        AppUtils.trackEvent("http://track.adnetwork.example/track/event/request", activity, requestId, advertId, 3, "kuaishou");
        // showType is passed to the listener, which shows the ad on load when it is 0 and
        // otherwise only reports onLoad.
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, new FullScreenVideoListener(KuaishouAdLoader.this, activity, requestId, advertId, failListener, listener, showType));
    }

    /**
     * 激励视频
     */
    public void loadRewardVideoAd(final Activity activity, boolean rewardInput, String requestId, String posId, final String advertId, final int showType, final AdEventListener3 listener, final FailListener failListener) {
        // Reward requests use type code 4, and the request is tracked before posId is parsed.
        AppUtils.trackEvent("http://track.adnetwork.example/track/event/request", activity, requestId, advertId, 4, "kuaishou");
        final KsScene scene = new KsScene.Builder(Long.valueOf(posId))
                .build();
        // rewardInput is stored on KsRewardVideoListener, where RewardStartTask reads it when
        // playback starts.
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsRewardVideoListener(KuaishouAdLoader.this, activity, requestId, advertId, failListener, listener, rewardInput, showType));
    }

    /**
     * 插屏广告
     */
    public void loadInsertAd(final Activity activity, String advertId, String requestId, String posId, final OSETListener listener, final FailListener failListener) {
        // Insert ads are requested as feed ads, with the same type code 5 and SDK call as
        // loadFeedAd, but FeedAdListener shows the result in a dialog.
        AppUtils.trackEvent("http://track.adnetwork.example/track/event/request", activity, requestId, advertId, 5, "kuaishou");
        // adNum is fixed at 1 because FeedAdListener only uses the first ad.
        final KsScene scene = new KsScene.Builder(Long.valueOf(posId))
                .adNum(1).build();
        KsAdSDK.getLoadManager().loadFeedAd(scene, new FeedAdListener(KuaishouAdLoader.this, activity, requestId, advertId, failListener, listener));
    }

    /**
     * 开屏广告
     */
    public void loadSplashAd(final FragmentActivity activity, final String advertId, final String requestId, final ViewGroup container, String posId, final OSETListener listener, final FailListener failListener) {
        AppUtils.trackEvent("http://track.adnetwork.example/track/event/request", activity, requestId, advertId, 0, "kuaishou");
        KsScene scene = new KsScene.Builder(Long.valueOf(posId)).build();

        // Clears the splash-close flag before loading, so a skip from an earlier splash does not
        // stop onAdShowEnd from reporting the close for this one.
        AppUtils.saveAdxPref(activity, "oset_ks_splash_close", "");
        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new SplashAdListener(activity, requestId, advertId, failListener, listener, container));
    }

    /**
     * 快手一方沉浸流 Fragment
     */
    public void loadContentPage(String posId, final FragmentListener fragmentListener) {
        KsScene scene = new KsScene.Builder(Long.valueOf(posId))
                .build();
        // loadContentPage returns the page directly, with no load listener and no tracking, so the
        // fragment is handed over synchronously.
        KsContentPage contentPage = KsAdSDK.getLoadManager().loadContentPage(scene);
        contentPage.setAddSubEnable(true);
        contentPage.setVideoListener(new ContentVideoListener());
        Fragment fragment = contentPage.getFragment();
        // Nothing here adds the fragment to a container; the caller places it.
        fragmentListener.onFragment(fragment);
    }
}
