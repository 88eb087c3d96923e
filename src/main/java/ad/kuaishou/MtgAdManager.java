/*
 * Holds one shared object that sets up the Mintegral SDK and starts splash, interstitial and
 * reward-video loads. Each load method tracks a request event with a per-format type (0 splash, 2
 * interstitial, 4 reward) and wires adapters to a new SDK handler before starting the load, so the
 * listeners are in place before any callback can fire. The adapters then report the later events
 * and call the OSETListener, AdEventListener3 or FailListener. The reward handler stays on the
 * manager because RewardReadyTask shows it later, and BannerAdapter reads bannerView in the same
 * way.
 */
package ad.kuaishou;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;

import ad.loader.AdEventListener3;
import app.ads.listener.FailListener;
import app.util.AppUtils;

import com.kc.openset.OSETListener;
import com.kc.openset.R;
import com.mintegral.msdk.MIntegralConstans;
import com.mintegral.msdk.MIntegralSDK;
import com.mintegral.msdk.out.MIntegralSDKFactory;
import com.mintegral.msdk.out.MTGBannerView;
import com.mintegral.msdk.out.MTGInterstitialHandler;
import com.mintegral.msdk.out.MTGRewardVideoHandler;
import com.mintegral.msdk.out.MTGSplashHandler;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 汇量广告管理类
 * 负责初始化汇量SDK，处理各种广告类型的加载和展示
 */
public class MtgAdManager {

    /**
     * Created lazily by getInstance and reused on every later call; being public, it can also be
     * read directly.
     */
    public static MtgAdManager instance;
    /**
     * Attached to the container by BannerAdapter on load success and released when the banner
     * closes.
     */
    public MTGBannerView bannerView;
    /**
     * Replaced by each loadRewardVideo call. RewardReadyTask reads it through the manager, so it
     * shows whichever reward handler was loaded last.
     */
    public MTGRewardVideoHandler rewardHandler;

    /**
     * 检查文件提供者配置是否正确
     * @param context 上下文
     * @param file 测试文件
     * @return 配置是否正确
     */
    public boolean checkFileProvider(Context context, File file) {
        // Starts as true, so the check passes when the Mintegral file provider class is absent.
        boolean ret = true;
        try {
            // A missing class throws ClassNotFoundException, which lands in the outer catch and
            // skips the provider check.
            Class.forName("com.mintegral.msdk.base.utils.MTGFileProvider");
            try {
                // The authority is the package name plus ".mtgFileProvider", so com.example.app
                // becomes com.example.app.mtgFileProvider. getUriForFile throws when no provider
                // with that authority covers the file, and that makes the result false.
                FileProvider.getUriForFile(context, context.getPackageName() + ".mtgFileProvider", file);
            } catch (Exception e) {
                Log.e("initError", "请检查huiliang需要配置的mtgFileProvider是否正确");
                ret = false;
            }

        } catch (Exception e) {
            // 未集成MTGFileProvider时不做检查
        }
        return ret;
    }

    /**
     * 初始化汇量SDK
     * @param context 应用上下文
     * @param appId 应用ID
     * @param appKey 应用密钥
     */
    public void init(Context context, String appId, String appKey) {
        // The configuration map is built from appId and appKey and passed to init with the
        // context; the success log is written whenever init returns without throwing.
        MIntegralSDK sdk = MIntegralSDKFactory.getMIntegralSDK();
        Map<String, String> map = sdk.getMTGConfigurationMap(appId, appKey);
        sdk.init(map,context);
        Log.d("osetInit", "汇量初始化成功");
    }

    /**
     * 获取汇量广告管理器单例
     * @return MtgAdManager实例
     */
    public static synchronized MtgAdManager getInstance() {
        // The outer null check skips the inner lock once the instance exists. The method is also
        // synchronized, so at most one instance is ever created.
        if (instance == null) {
            synchronized (MtgAdManager.class) {
                if (instance == null) instance = new MtgAdManager();
            }
        }
        return instance;
    }

    /**
     * 加载开屏广告
     */
    public void loadSplash(final Activity activity, final String advertId, final String requestId, ViewGroup view, String placementId, String unitId, final OSETListener listener, final FailListener fallback) {
        // Inflated with a null parent. Its splash_empty child is then added to the caller's view
        // and becomes the container the splash is drawn into.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.oset_view_splash_empty, null);
        ViewGroup emptyView = contentView.findViewById(R.id.splash_empty);
        view.addView(emptyView);

        // The same handler goes to both adapters below, so either the load side or the show side
        // can destroy it.
        MTGSplashHandler splashAD = new MTGSplashHandler(placementId, unitId, true, 2);
        // 设置加载超时时间
        splashAD.setLoadTimeOut(2);

        // 上报请求事件
        AppUtils.trackEvent("http://track.metrics.example/track/event/request", activity, requestId, advertId, 0, "huiliang");

        // 设置加载事件监听器
        splashAD.setSplashLoadListener(new SplashLoadAdapter(activity,requestId,advertId,splashAD,fallback));

        // 设置展示事件监听器
        splashAD.setSplashShowListener(new SplashShowAdapter(activity,requestId,advertId,listener,fallback,splashAD));
        // Loads and shows in one call, so there is no separate show step. SplashLoadAdapter's
        // success callback therefore only tracks.
        splashAD.loadAndShow(emptyView);// 加载并展示开屏广告
    }

    /**
     * 加载插屏广告
     */
    public void loadInterstitial(final Activity activity, final String advertId, final String requestId, String placement, String unitId, final OSETListener listener, final FailListener fallback) {
        Map<String, Object> properties = new HashMap<>();//设置插屏业务参数
        // The placement and unit ids travel in a properties map rather than as constructor
        // arguments.
        properties.put(MIntegralConstans.PLACEMENT_ID, placement);
        properties.put("unit_id", unitId);
        // 使用设置的参数创建插屏对象
        MTGInterstitialHandler mtgInterstitialHandler = new MTGInterstitialHandler(activity, properties);

        // The adapter receives this handler so it can call show once preload succeeds, which makes
        // the preload below lead straight to a show.
        mtgInterstitialHandler.setInterstitialListener(new InterstitialAdapter(activity, requestId, advertId, listener,fallback,mtgInterstitialHandler));// 设置插屏事件监听器
        AppUtils.trackEvent("http://track.metrics.example/track/event/request", activity, requestId, advertId, 2, "huiliang");
        mtgInterstitialHandler.preload();// 预加载插屏广告
    }

    /**
     * 加载激励视频广告
     */
    public void loadRewardVideo(final Activity activity, final boolean reportReward, final String requestId, String placementId, String unitId, final String advertId,final int mode, final AdEventListener3 listener, final FailListener fallback) {
        // Here requestId comes before advertId in the parameters, the reverse of splash and
        // interstitial. The request event below keeps the same order as the adapter.
        rewardHandler = new MTGRewardVideoHandler(activity, placementId, unitId);
        // Sets the four texts of the close-confirmation dialog: title, message, then the leave and
        // stay buttons.
        rewardHandler.setAlertDialogText("确认关闭?", "主人您舍得离开我吗","离开","不离开");
        rewardHandler.setRewardVideoListener(new RewardVideoAdapter(this,activity, fallback, requestId, advertId, mode, listener, reportReward));// 设置激励视频事件监听器
        AppUtils.trackEvent("http://track.metrics.example/track/event/request", activity, requestId, advertId, 4, "huiliang");
        // load only fetches the video. Whether it is shown at once depends on mode, which
        // RewardReadyTask checks.
        rewardHandler.load();// 加载激励视频广告
    }
}
