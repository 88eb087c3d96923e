/*
 * Wraps the iFlytek ad SDK for splash and banner ads. loadSplash and loadBanner each report a
 * request event and create the SDK ad with a device id and download alert set. Each then gives it
 * a listener whose loaded task shows the ad later. The created ads are kept in splashAd and
 * bannerAd so those tasks can reach them, so each new load replaces the previous reference. Any
 * caller gets the same loader through getInstance.
 */
package ad.kuaishou;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;

import com.iflytek.voiceads.IFLYAdSDK;
import com.iflytek.voiceads.IFLYBannerAd;
import com.iflytek.voiceads.IFLYSplashAd;
import com.kc.openset.OSETListener;

import java.io.File;

import app.ads.listener.FailListener;
import app.util.AppUtils;

public class VoiceAdLoader {
    public static VoiceAdLoader instance;
    /**
     * Reassigned by every loadSplash and read by SplashLoadedTask when the ad has loaded.
     */
    public IFLYSplashAd splashAd;
    /**
     * Reassigned by every loadBanner and read by BannerLoadedTask when the ad is received.
     */
    public IFLYBannerAd bannerAd;

    /**
     * Checks that the provider with authority packageName + ".iFlyFileProvider" can give a uri for
     * file. Any exception, such as one from a missing provider or a file outside its paths, is
     * logged and returns false.
     */
    public boolean checkFileProvider(Context context, File file) {
        try {
            FileProvider.getUriForFile(context, context.getPackageName() + ".iFlyFileProvider", file);
            return true;
        } catch (Exception e) {
            Log.e("initError", "请检查科大讯飞需要配置的iFlyFileProvider是否正确");
            return false;
        }
    }

    /**
     * Created on the first call and reused afterwards, so splashAd and bannerAd are shared by all
     * callers.
     */
    public static VoiceAdLoader getInstance() {
        if (instance == null) {
            instance = new VoiceAdLoader();
        }
        return instance;
    }

    public void initSdk(Context context, String mainProcessName) {
        // The main process name is set on the SDK before init is called.
        IFLYAdSDK.setParameter("main_process_name", mainProcessName);
        IFLYAdSDK.init(context);
    }

    public void loadSplash(Activity activity, String advertId, String requestId, String adUnitId, ViewGroup container, OSETListener listener, FailListener callback) {
        AppUtils.trackEvent("http://track.adstats.example/track/event/request", activity, requestId, advertId, 0, "xuefei");
        splashAd = new IFLYSplashAd(activity, adUnitId, new SplashListener(this, activity, requestId, advertId, listener, container, callback));
        splashAd.setParameter("oaid", AppUtils.getOrCreateDeviceId(activity));
        splashAd.setParameter("count_down", 5);
        splashAd.setParameter("download_alert", true);
        // Nothing is shown here; SplashLoadedTask shows the ad once the SDK reports it loaded.
        splashAd.loadAd();
    }

    public void loadBanner(Activity activity, String advertId, String requestId, String adUnitId, ViewGroup container, OSETListener listener, FailListener callback) {
        // Clearing first leaves only the new banner in the container, so repeated calls do not
        // stack banner views.
        container.removeAllViews();
        AppUtils.trackEvent("http://track.adstats.example/track/event/request", activity, requestId, advertId, 1, "xuefei");
        bannerAd = IFLYBannerAd.createBannerAd(activity, adUnitId);
        bannerAd.setParameter("oaid", AppUtils.getOrCreateDeviceId(activity));
        bannerAd.setParameter("download_alert", true);
        // The banner view is in the container before loadAd starts, and BannerLoadedTask later
        // calls showAd on this same instance.
        container.addView(bannerAd);
        bannerAd.loadAd(new BannerListener(this, activity, advertId, requestId, callback, listener));
    }
}
