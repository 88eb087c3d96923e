package ad.kuaishou;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.kc.openset.OSETListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.express2.NativeExpressAD2;
import com.qq.e.ads.nativ.express2.NativeExpressADData2;
import com.qq.e.ads.nativ.express2.VideoOption2;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAD;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.comm.GDTFileProvider;
import com.qq.e.comm.managers.GDTADManager;

import java.io.File;

import app.util.AppUtils;
import ad.loader.AdEventListener3;
import ad.loader.ErrorListener;
import app.ads.listener.FailListener;
import ad.loader.view.ViewInserter;

/**
 * 广点通的广告加载器
 */
public class GdtAdLoader {
    /**
     * Shared instance created lazily on the first call. The constructor is public too, and each
     * instance keeps its own ad fields below.
     */
    public static GdtAdLoader instance;
    /**
     * Ad objects are stored on the loader because listeners receive the loader and read them back:
     * GdtSplashShowTask reads splashAd, GdtInterstitialListener calls show() on interstitialAd and
     * FullScreenListener calls showFullScreenAD() on fullScreenAd.
     */
    public SplashAD splashAd;
    /**
     * loadInterstitialAd writes interstitialAd and loadFullScreenAd writes fullScreenAd, so a
     * pending listener of one format still shows its own ad after a load of the other.
     */
    public UnifiedInterstitialAD interstitialAd;
    public UnifiedInterstitialAD fullScreenAd;
    public RewardVideoAD rewardVideoAd;
    public ExpressRewardVideoAD expressRewardVideoAd;

    /**
     * 检测FileProvider
     * @param context 上下文
     * @param downloadFile 下载文件
     * @return 检测FileProvider
     */
    public boolean isFileProviderReady(Context context, File downloadFile) {
        // The authority must be the package name plus ".gdt.fileprovider" and must be declared as
        // a FileProvider. A missing provider or an unconfigured path throws, and any exception
        // here returns false.
        try {
            GDTFileProvider.getUriForFile(context,
                    context.getPackageName() + ".gdt.fileprovider", downloadFile);
            return true;
        } catch (Exception e) {
            Log.e("initError", "请检查广点通需要配置的gdt.fileprovider是否正确");
            return false;
        }
    }

    /**
     * 初始化广点通sdk
     * @param context 上下文
     * @param appId id
     */
    public void initSdk(Context context, String appId) {
        // Initialisation goes through the SDK's singleton manager, and the log line then reads the
        // plugin version from that same manager.
        GDTADManager.getInstance().initWith(context, appId);
        Log.d("osetInit", "初始化广点通完成-"+
                GDTADManager.getInstance().getPM().getPluginVersion());
    }

    public static GdtAdLoader getInstance() {
        if (instance == null) {
            instance = new GdtAdLoader();
        }
        return instance;
    }

    public GdtAdLoader() { }


    /**
     * 绑定信息流视频布局事件
     * @param index        下标
     * @param ad           数据
     * @param activity     当前页面activity
     * @param advertId     广告位id
     * @param requestId    请求id
     * @param viewInserter 加载器
     */
    public final void bindExpressAdEvents(int index, NativeExpressADData2 ad, Activity activity,
                                          String advertId, String requestId, ViewInserter viewInserter) {
        // Each feed item gets its own GdtEventListener that carries its index, advert id and
        // request id.
        ad.setAdEventListener(new GdtEventListener(activity, requestId, advertId, viewInserter, ad, index));
    }

    /**
     *
     * @param context  当前页面activity
     * @param adView   ad view
     * @param inserter 加载器
     */
    public final void bindExpressMediaListener(Activity context, NativeExpressADView adView, ViewInserter inserter) {
        adView.setMediaListener(new GdtMediaListener(context, inserter));
    }

    /**
     * 信息流广告
     * @param activity     当前页面
     * @param advertId     广告位id
     * @param requestId    请求id
     * @param width        宽度 单位 dp
     * @param height       高度 单位 dp
     * @param count        条数
     * @param placementId  广点通id
     * @param viewInserter 广告加载类
     * @param listener     回调
     */
    public void loadExpressAd(Activity activity, String advertId, String requestId,
                              int width, int height, int count, String placementId,
                              ViewInserter viewInserter, FailListener listener) {
        // Sizes arrive in dp and are converted to px. A width or height of 0 dp is replaced by -2,
        // the value of ViewGroup.LayoutParams.WRAP_CONTENT, instead of a 0 px size. Example: width
        // 300 and height 0 give ADSize(dpToPx(300), -2).
        int widthPx = AppUtils.dpToPx(activity, width);
        int heightPx = AppUtils.dpToPx(activity, height);
        if (width == 0) {
            widthPx = -2;
        }
        if (height == 0) {
            heightPx = -2;
        }
        NativeExpressAD adManager = new NativeExpressAD(activity,
                new ADSize(widthPx, heightPx), placementId, new ExpressAdHandler
                (this,activity, listener,viewInserter,requestId,advertId));
        // Autoplay policy 0 with muted autoplay applies to every video item in this request.
        VideoOption option = new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true).build();
        adManager.setVideoOption(option);
        // The request event is logged before loadAD. Each format uses its own type code: 0 splash,
        // 1 banner, 2 interstitial, 3 full screen, 4 reward video, 5 express feed, 6 draw feed.
        AppUtils.trackEvent("http://track.example/track/event/request", activity, requestId, advertId,
                5, "guangdiantong");
        // count is the number of ads requested in this single call.
        adManager.loadAD(count);
    }

    /**
     * banner广告
     * @param activity    当前页面
     * @param advertId    广告位id
     * @param requestId   请求id
     * @param parent      根布局
     * @param placementId 广点通id
     * @param bannerListener 回调
     */
    public void showBanner(Activity activity, String advertId,
                           String requestId, ViewGroup parent,
                           String placementId, OSETListener bannerListener,
                           FailListener listener) {
        // GdtBannerListener reports show, click and close to bannerListener, and reports no-ad to
        // listener.
        UnifiedBannerView banner = new UnifiedBannerView(activity, placementId,
                new GdtBannerListener(activity, requestId, advertId, listener, bannerListener));
        AppUtils.trackEvent("http://track.example/track/event/request", activity, requestId, advertId,
                1, "guangdiantong");
        // Loading starts before the view is attached. If the activity is destroyed or finishing by
        // then, the banner is never added and listener.onFail() is called, even though the request
        // was already sent and logged.
        banner.loadAD();
        banner.setRefresh(0);
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            parent.addView(banner);
            return;
        }
        listener.onFail();
    }

    /**
     * draw draw feed
     * @param activity 当前页面
     * @param placementId 广点通id
     * @param requestId 请求id
     * @param advertId 广告位id
     * @param count    展示条数
     * @param listener 回调
     */
    public void loadDrawFeed(Activity activity, String placementId, String requestId,
                             String advertId, int count, ErrorListener listener,
                             FailListener failListener) {
        AppUtils.trackEvent("http://track.example/track/event/request", activity, requestId, advertId,
                6, "guangdiantong");
        // All draw feed events use type code 6.
        NativeUnifiedAD nativeUnifiedAD = new NativeUnifiedAD(activity, placementId,
                new DrawFeedListener(activity, requestId, advertId, listener, failListener));
        // Play policy, container render mode and the 15 to 60 duration bounds are fixed here, so
        // every draw feed request uses the same video settings.
        nativeUnifiedAD.setVideoPlayPolicy(1);
        nativeUnifiedAD.setVideoADContainerRender(1);
        nativeUnifiedAD.setMaxVideoDuration(60);
        nativeUnifiedAD.setMinVideoDuration(15);
        nativeUnifiedAD.loadData(count);
    }

    /**
     * 激励视频
     * @param activity    当前页面
     * @param requestId   请求id
     * @param placementId 广点通id
     * @param advertId    广告位id
     * @param showType    展示方式
     * @param listener    回调
     */
    public void loadRewardVideo(Activity activity, boolean reportReward, String requestId, String placementId,
                                String advertId, int showType, AdEventListener3 listener, FailListener failListener) {
        // The ad is stored on the loader, which is passed to the listener as well. A new call
        // replaces the previous reward ad.
        rewardVideoAd = new RewardVideoAD(activity, placementId, new RewardVideoListener(this,activity,
                failListener,requestId,advertId,showType,listener,reportReward));
        AppUtils.trackEvent("http://track.example/track/event/request", activity, requestId, advertId,
                4, "guangdiantong");
        rewardVideoAd.loadAD();
    }



    /**
     * 绑定信息流视频布局事件
     * @param data           数据
     * @param inserter 加载器
     */
    public final void bindDataMediaListener(NativeExpressADData2 data, ViewInserter inserter) {
        // Each data item gets its own NativeMediaListener bound to that same item.
        data.setMediaListener(new NativeMediaListener(inserter,data));
    }

    /**
     * 2.0信息流广告
     * @param activity     当前页面
     * @param advertId     广告位id
     * @param requestId    请求id
     * @param width        宽度 单位 dp
     * @param height       高度 单位 dp
     * @param count        条数
     * @param placementId  广点通id
     * @param viewInserter 广告加载类
     * @param listener     回调
     */
    public void loadExpressAd2(Activity activity, String advertId, String requestId,
                              int width, int height, int count, String placementId,
                              ViewInserter viewInserter, FailListener listener) {
        // Uses the same dp-to-px conversion and 0 to -2 replacement as loadExpressAd.
        int widthPx = AppUtils.dpToPx(activity, width);
        int heightPx = AppUtils.dpToPx(activity, height);
        if (width == 0) {
            widthPx = -2;
        }
        if (height == 0) {
            heightPx = -2;
        }
        NativeExpressAD2 nativeExpressAD2 = new NativeExpressAD2(activity, placementId,
                new NativeAdLoadListener(this,activity,listener,advertId,
                        requestId,viewInserter));
        nativeExpressAD2.setAdSize(widthPx, heightPx);

        VideoOption2.Builder builder = new VideoOption2.Builder();
        builder.setAutoPlayPolicy(VideoOption2.AutoPlayPolicy.WIFI)
               // 设置视频自动播放的模式
                .setAutoPlayMuted(true)
                // 设置视频自动播放时是否静音
               .setDetailPageMuted(false)
                // 设置打开视频详情页以后是否静音
               .setMaxVideoDuration(0)
                // 设置详情页视频最大时长
               .setMinVideoDuration(0);
        // 设置详情页视频最小时长
        VideoOption2 option = builder.build();
        // 构建视频参数
        nativeExpressAD2.setVideoOption2(option);
        nativeExpressAD2.loadAd(count);
        // Logged with type code 5, the same code as loadExpressAd, so both express loaders count
        // under one type. Here the event is logged after loadAd.
        AppUtils.trackEvent("http://track.example/track/event/request", activity, requestId, advertId,
                5, "guangdiantong");
    }

    /**
     * 开屏
     * @param activity  当前页面
     * @param advertId  广告位id
     * @param requestId 请求id
     * @param container 根广告根布局
     * @param placementId 广点通id
     * @param listener  回调
     */
    public void showSplash(Activity activity, String advertId,
                           String requestId, ViewGroup container, String placementId,
                           OSETListener listener, FailListener failListener) {
        AppUtils.trackEvent("http://track.example/track/event/request", activity, requestId, advertId, 0,
                "guangdiantong");
        // Assigned before fetchAndShowIn because GdtSplashShowTask reads splashAd.getECPMLevel() when
        // the ad appears. 2500 is the fetch delay handed to the SDK.
        splashAd = new SplashAD(activity, placementId, new GdtSplashListener(this,
                activity, requestId, advertId,listener,failListener), 2500);
        splashAd.fetchAndShowIn(container);
    }

    /**
     * 全屏视频
     * @param activity  当前页面
     * @param requestId 请求id
     * @param placementId 广点通id
     * @param advertId  广告位id
     * @param showType  展示方式
     * @param listener  回调
     */
    public void loadFullScreenAd(Activity activity, String requestId, String placementId,
                                 String advertId, int showType, AdEventListener3 listener,
                                 FailListener failListener) {
        // showType goes only to FullScreenListener, because loadFullScreenAD takes none.
        fullScreenAd = new UnifiedInterstitialAD(activity, placementId,
                new FullScreenListener(this, activity,failListener,requestId,advertId,showType,listener));
        // The media listener and the unmuted video option are set before loadFullScreenAD so that
        // they apply to this load.
        FullScreenMediaListener mediaListener = new FullScreenMediaListener(activity, listener);
        fullScreenAd.setMediaListener(mediaListener);
        VideoOption option = new VideoOption.Builder().setAutoPlayMuted(false).build();
        fullScreenAd.setVideoOption(option);
        AppUtils.trackEvent("http://track.example/track/event/request", activity, requestId, advertId,
                3, "guangdiantong");
        fullScreenAd.loadFullScreenAD();
    }

    /**
     * 插屏
     * @param activity  当前页面
     * @param advertId  广告位id
     * @param requestId 请求id
     * @param placementId 广点通id
     * @param listener  回调
     */
    public void loadInterstitialAd(Activity activity, String advertId, String requestId,
                                   String placementId, OSETListener listener,
                                   FailListener failListener) {
        AppUtils.trackEvent("http://track.example/track/event/request", activity, requestId, advertId,
                2, "guangdiantong");
        // Overwrites interstitialAd (loadFullScreenAd keeps its own fullScreenAd). GdtInterstitialListener
        // shows the ad through this field once it is received.
        interstitialAd = new UnifiedInterstitialAD(activity, placementId,
                new GdtInterstitialListener(this, activity,failListener,requestId,
                        advertId,listener));
        interstitialAd.loadAD();
    }
}
