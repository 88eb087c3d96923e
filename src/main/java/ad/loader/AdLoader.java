package ad.loader;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.kc.openset.OSETListener;

import ad.kuaishou.AdManager;
import ad.kuaishou.GdtAdLoader;
import ad.kuaishou.InsertLoadListener;
import ad.kuaishou.InterstitialAdLoader;
import ad.kuaishou.KuaishouAdLoader;
import ad.kuaishou.MtgAdManager;
import ad.kuaishou.OnewayAdManager;
import app.ads.listener.FailListener;
import app.util.AppUtils;
import com.kc.openset.opendsp.OpenDspManager;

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

public class AdLoader {

    public String advertId;
    public JSONArray adList;
    public String requestId;
    public static AdLoader instance;
    public OSETListener listener;
    public Activity activity;

    // 已经尝试的索引
    public List<Integer> usedIndexes = new ArrayList<>();
    public int nextIndex = 0;
    public Handler handler;
    // 额外轮次
    public int extraRounds = 0;

    public static AdLoader getInstance() {
        if (instance == null) {
            instance = new AdLoader();
        }
        return instance;
    }

    public void load(Activity activity, String advertId, OSETListener listener) {
        this.listener = listener;
        this.activity = activity;
        this.advertId = advertId;
        this.nextIndex = 0;
        usedIndexes.clear();

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                handler = new Handler() {
                    @Override
                    public void handleMessage(@NonNull Message msg) {
                        super.handleMessage(msg);
                        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
                            listener.onError("S70070", "activity已经被关闭");
                            return;
                        }
                        int size = adList.length();
                        while (nextIndex < size + extraRounds) {
                            JSONObject opensdkAd = adList.optJSONObject(nextIndex % size);
                            nextIndex++;
                            String adxName = opensdkAd.optString("advertisingAgency");
                            String adxType = opensdkAd.optString("key");
                            String token = opensdkAd.optString("token");
                            String appKey = AppUtils.getAdxIntegrationPref(AdLoader.this.activity, adxName + "_appkey");
                            switch (adxName) {
                                case "guangdiantong":
                                    // 广点通
                                    if (TextUtils.isEmpty(adxType) || appKey.equals("")) {
                                        break;
                                    }
                                    GdtAdLoader.getInstance().loadInterstitialAd(AdLoader.this.activity, AdLoader.this.advertId, requestId, adxType, AdLoader.this.listener, nextAdListener);
                                    return;
                                case "chuanshanjia":
                                    // 穿山甲
                                    if (TextUtils.isEmpty(adxType) || appKey.equals("")) {
                                        break;
                                    }
                                    AdManager adManager = AdManager.getInstance();
                                    adManager.updateConfig(AdLoader.this.activity);
                                    AppUtils.trackEvent("http://track.adserver.example/track/event/request", AdLoader.this.activity, requestId, AdLoader.this.advertId, 2,
                                            "chuanshanjia");
                                    TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(AdLoader.this.activity);
                                    // 插屏宽度取屏幕宽度的80%
                                    int expressWidth = (int) (AppUtils.px2dp(AdLoader.this.activity, AppUtils.screenWidth) * 0.8);
                                    adNative.loadInteractionExpressAd(new AdSlot.Builder().setCodeId(adxType)
                                            .setSupportDeepLink(true).setAdCount(1)
                                            .setExpressViewAcceptedSize(expressWidth, 0.0F).setImageAcceptedSize(1, 1)
                                            .build(), new InsertLoadListener(adManager, AdLoader.this.activity, requestId, AdLoader.this.advertId, nextAdListener, AdLoader.this.listener));
                                    return;
                                case "opendsp":
                                    // opendsp
                                    if (TextUtils.isEmpty(adxType) || appKey.equals("")) {
                                        break;
                                    }
                                    OpenDspManager.getInstance().showInsert2(AdLoader.this.activity, AdLoader.this.advertId, requestId, adxType, AdLoader.this.listener, nextAdListener);
                                    return;
                                case "huiliang":
                                    // 惠量
                                    if (TextUtils.isEmpty(adxType) || appKey.equals("")) {
                                        break;
                                    }
                                    MtgAdManager.getInstance().loadInterstitial(AdLoader.this.activity, AdLoader.this.advertId, requestId, adxType, token, AdLoader.this.listener, nextAdListener);
                                    return;
                                case "xinyi":
                                    // xinyi
                                    if (TextUtils.isEmpty(adxType) || appKey.equals("")) {
                                        break;
                                    }
                                    InterstitialAdLoader.getInstance().showInterstitial(AdLoader.this.activity, AdLoader.this.advertId, requestId, adxType, AdLoader.this.listener, nextAdListener);
                                    return;
                                case "kuaishou":
                                    // 快手
                                    if (TextUtils.isEmpty(adxType) || appKey.equals("")) {
                                        break;
                                    }
                                    KuaishouAdLoader.getInstance().loadInsertAd(AdLoader.this.activity, AdLoader.this.advertId, requestId, adxType, AdLoader.this.listener, nextAdListener);
                                    return;
                                case "oneway":
                                    // oneway
                                    if (TextUtils.isEmpty(adxType) || appKey.equals("")) {
                                        break;
                                    }
                                    OnewayAdManager.getInstance().loadInterstitialImageAd(AdLoader.this.activity, AdLoader.this.advertId, requestId, adxType, AdLoader.this.listener, nextAdListener);
                                    return;
                            }
                        }
                        AdLoader.this.listener.onError("S70002", "未能匹配到合适的广告");
                    }
                };
            }
        });

        Map<String, Object> adSequenceMap = new HashMap<String, Object>();
        adSequenceMap.put("appKey", AppUtils.appId);
        adSequenceMap.put("advertId", advertId);
        AppUtils.postJson(activity, "http://api.adserver.example/ad/sdk/sequence", adSequenceMap, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError("S70001", "网络请求失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String responseBody = response.body().string();
                    Log.d("httpresponse", responseBody);
                    JSONObject json = new JSONObject(responseBody);
                    int code = json.optInt("code");
                    String message = json.optString("message");
                    if (code == 1) {
                        adList = json.getJSONArray("data");
                        requestId = json.optString("requestId");
                        // 埋点
                        AppUtils.trackEvent("http://track.adserver.example/track/event/request_all", activity,
                                requestId, AdLoader.this.advertId, 2, "");
                        if (adList != null && adList.length() != 0) {
                            handler.sendEmptyMessage(1);
                            return;
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onError(AppUtils.newBuilder("S").append(code).toString(), message);
                            }
                        });
                    } else {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onError("S" + code, message);
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError("S71000", "解析失败");
                        }
                    });
                }
            }
        });
    }

    public FailListener nextAdListener = new FailListener() {
        @Override
        public void onFail() {
            handler.sendEmptyMessage(1);
        }
    };
}
