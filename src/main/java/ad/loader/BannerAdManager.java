package ad.loader;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.iflytek.voiceads.IFLYBannerAd;
import com.kc.openset.OSETListener;
import com.kc.openset.opendsp.OpenDspManager;
import com.mintegral.msdk.out.BannerSize;
import com.mintegral.msdk.out.MTGBannerView;

import ad.kuaishou.AdManager;
import ad.kuaishou.BannerAdapter;
import ad.kuaishou.BannerLoadListener;
import ad.kuaishou.GdtAdLoader;
import ad.kuaishou.MtgAdManager;
import ad.kuaishou.VoiceAdLoader;

import app.ads.listener.FailListener;
import app.util.AppUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BannerAdManager {
    public Activity activity;
    public OSETListener listener;
    public ViewGroup container;
    public String requestId;
    public VoiceAdLoader iflyHelper = new VoiceAdLoader();
    public static BannerAdManager instance = null;
    public String placementId;
    public String responseBody;
    public JSONArray adList;
    public double ratio;
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
                listener.onError("S70070", "activity已经被关闭");
                return;
            }
            // Try the configured agencies in order, resuming after the last one tried
            int len = adList.length();
            for (int i = loadIndex; i < loadBase + len; ) {
                JSONObject item = adList.optJSONObject(i % len);
                i++;
                loadIndex = i;
                String advertisementId = item.optString("advertisingAgency");
                String key = item.optString("key");
                String token = item.optString("token");
                String appKey = AppUtils.getAdxIntegrationPref(activity, advertisementId + "_appkey");
                switch (advertisementId) {
                    case "guangdiantong":
                        if (TextUtils.isEmpty(key) || appKey.equals("")) {
                            break;
                        }
                        GdtAdLoader.getInstance().showBanner(activity, placementId, requestId, container, key, listener, loadCallback);
                        return;
                    case "chuanshanjia":
                        if (TextUtils.isEmpty(key) || appKey.equals("")) {
                            break;
                        }
                        AdManager adManager = AdManager.getInstance();
                        adManager.updateConfig(activity);
                        int expressWidth = AppUtils.px2dp(activity, container.getWidth());
                        AppUtils.trackEvent("http://track.adsdk.example/track/event/request",
                                activity, requestId, placementId, 1, "chuanshanjia");
                        TTAdSdk.getAdManager().createAdNative(activity)
                                .loadBannerExpressAd(new AdSlot.Builder().setCodeId(key).setSupportDeepLink(true)
                                        .setAdCount(1).setExpressViewAcceptedSize(expressWidth, (int) (expressWidth * ratio))
                                        .setImageAcceptedSize(640, 320).build(),
                                        new BannerLoadListener(adManager, activity, requestId, placementId,
                                                loadCallback, container, listener));
                        return;
                    case "opendsp":
                        if (TextUtils.isEmpty(key) || appKey.equals("")) {
                            break;
                        }
                        OpenDspManager.getInstance().showBanner2(
                                activity, placementId, requestId,
                                container, key, listener, loadCallback
                        );
                        return;
                    case "huiliang":
                        if (TextUtils.isEmpty(key) || appKey.equals("")) {
                            break;
                        }
                        MtgAdManager mtgAdManager = MtgAdManager.getInstance();
                        MTGBannerView oldView = mtgAdManager.bannerView;
                        if (oldView != null) {
                            oldView.release();
                        }
                        mtgAdManager.bannerView = new MTGBannerView(activity);
                        int width = container.getWidth();
                        int height = container.getWidth() / 6;
                        mtgAdManager.bannerView.setLayoutParams(new FrameLayout.LayoutParams(width, height));
                        BannerSize size = new BannerSize(4, width, height);
                        mtgAdManager.bannerView.init(size, key, token);
                        mtgAdManager.bannerView.setAllowShowCloseBtn(true);
                        mtgAdManager.bannerView.setBannerAdListener(new BannerAdapter(
                                mtgAdManager, activity, requestId, placementId,
                                loadCallback, container, listener));
                        AppUtils.trackEvent("http://track.adsdk.example/track/event/request",
                                activity, requestId, placementId, 1, "huiliang");
                        mtgAdManager.bannerView.load();
                        return;
                    case "xuefei":
                        if (TextUtils.isEmpty(key) || appKey.equals("")) {
                            break;
                        }
                        iflyHelper.loadBanner(
                                activity, placementId, requestId,
                                key, container, listener, loadCallback
                        );
                        return;
                }
            }
            listener.onError("S70002", "未能匹配到合适的广告");
        }
    };

    public void release() {
        try {
            Class.forName("com.iflytek.voiceads.IFLYAdSDK");
            VoiceAdLoader helper = iflyHelper;
            IFLYBannerAd bannerAd = helper.bannerAd;
            if (bannerAd != null) {
                bannerAd.destroy();
                helper.bannerAd = null;
            }
        } catch (Exception ignored) {
        }
        try {
            Class.forName("com.mintegral.msdk.MIntegralSDK");
            MtgAdManager mtgAdManager = MtgAdManager.getInstance();
            if (mtgAdManager.bannerView != null) {
                mtgAdManager.bannerView = null;
            }
        } catch (Exception ignored) {
        }
        iflyHelper = null;
        instance = null;
    }

    public FailListener loadCallback = new FailListener() {
        @Override
        public void onFail() {
            handler.sendEmptyMessage(1);
        }
    };

    public List<Integer> retryCodes = new ArrayList<>();
    public int loadIndex = 0;
    public int loadBase = 0;

    public static BannerAdManager getInstance() {
        if (instance == null) {
            instance = new BannerAdManager();
        }
        return instance;
    }

    public void loadAds(final Activity activity,
                        final String placementId, ViewGroup container,
                        OSETListener listener) {
        this.listener = listener;
        this.activity = activity;
        this.container = container;
        this.placementId = placementId;

        retryCodes.clear();
        loadIndex = 0;

        Map<String, Object> params = new HashMap<>();
        params.put("appKey", AppUtils.appId);
        params.put("advertId", placementId);

        String url = "http://api.adsdk.example/ad/sdk/sequence";
        AppUtils.postJson(activity, url, params, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        BannerAdManager.this.listener.onError("S70001", "网络请求失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String responseStr = response.body().string();
                    responseBody = responseStr;
                    Log.d("httpresponse", responseStr);
                    JSONObject content = new JSONObject(responseStr);
                    final int code = content.optInt("code");
                    final String message = content.optString("message");
                    if (code == 1) {
                        adList = content.optJSONArray("data");
                        requestId = content.optString("requestId");
                        AppUtils.trackEvent(
                                "http://track.adsdk.example/track/event/request_all", activity, requestId, placementId, 1, "");
                        if (adList == null || adList.length() == 0) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    BannerAdManager.this.listener.onError(
                                            AppUtils.newBuilder("S").append(code).toString(), message);
                                }
                            });
                            return;
                        }
                        handler.sendEmptyMessage(1);
                    } else {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                BannerAdManager.this.listener.onError(
                                        AppUtils.newBuilder("S").append(code).toString(), message);
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            BannerAdManager.this.listener.onError("S71000", "解析失败");
                        }
                    });
                }
            }
        });
    }
}
