package ad.loader;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bun.miitmdid.core.MdidSdkHelper;

import app.ads.oaid.OaidListener;
import ad.kuaishou.AdManager;
import ad.kuaishou.GdtAdLoader;
import ad.kuaishou.KuaishouAdLoader;
import ad.kuaishou.MtgAdManager;
import ad.kuaishou.OnewayAdManager;
import ad.kuaishou.SigmobAds;
import ad.kuaishou.VoiceAdLoader;
import app.ads.web.ContextHolder;
import app.common.util.text.TextHelper;
import app.util.AppUtils;
import com.kc.openset.opendsp.OpenDspManager;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SdkInitializer {

    public static SdkInitializer instance;
    public Application application;

    /**
     * The steps run in order: the stored keys are cleared, FileProviders are checked, the device
     * ID is resolved, screen size and appId are stored, and then per-SDK init is requested. A
     * failed check or a missing opendsp class stops init before any network call.
     */
    public void init(Application app, String appId) {
        // 清空 SharedPreferences
        SharedPreferences prefs = app.getSharedPreferences(
                AppUtils.newBuilder("adxintegration").append(app.getPackageName()).toString(), 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        // commit writes synchronously, so the clear is complete before init continues.
        editor.commit();

        Log.i("opensetInfo", "当前版本为3.8.0");

        boolean sdkReady = true;

        // 检查各平台 FileProvider 是否已配置
        try {
            String dir = app.getExternalFilesDir("OD") + "/";
            File apkFile = new File(dir + "111.apk");
            // Each check runs only if its SDK class is present; a missing class throws and leaves
            // sdkReady unchanged. The first check assigns, and the rest combine with the
            // non-short-circuit &, so every present SDK is checked even after a false.
            try {
                Class.forName("com.qq.e.ads.splash.SplashAD");
                sdkReady = GdtAdLoader.getInstance().isFileProviderReady(app, apkFile);
            } catch (Exception e) {
            }
            try {
                Class.forName("com.bytedance.sdk.openadsdk.TTAdSdk");
                sdkReady = AdManager.getInstance().checkFileProvider(app, apkFile) & sdkReady;
            } catch (Exception e) {
            }
            try {
                Class.forName("com.sigmob.windad.WindAds");
                sdkReady = SigmobAds.getInstance().checkProvider(app, apkFile) & sdkReady;
            } catch (Exception e) {
            }
            try {
                Class.forName("com.od.OpenDsp");
                sdkReady = OpenDspManager.getInstance().checkFileProvider(app, apkFile) & sdkReady;
            } catch (Exception e) {
            }
            try {
                Class.forName("com.mintegral.msdk.MIntegralSDK");
                sdkReady = MtgAdManager.getInstance().checkFileProvider(app, apkFile) & sdkReady;
            } catch (Exception e) {
            }
            try {
                Class.forName("com.iflytek.voiceads.IFLYAdSDK");
                sdkReady = VoiceAdLoader.getInstance().checkFileProvider(app, apkFile) & sdkReady;
            } catch (Exception e) {
            }
            try {
                Class.forName("mobi.oneway.export.Ad.OnewaySdk");
                sdkReady = OnewayAdManager.getInstance().checkFileProvider(app, apkFile) & sdkReady;
            } catch (Exception e) {
            }
        } catch (Exception e) {
            // An exception outside the per-SDK blocks is treated as ready.
            sdkReady = true;
        }

        // Any present SDK whose FileProvider check returned false aborts init.
        if (!sdkReady) {
            Log.e("initError", "初始化失败");
            return;
        }

        // 必须导入 opendsp SDK
        try {
            // opendsp is mandatory. Without its class, nothing after this point runs.
            Class.forName("com.od.OpenDsp");
        } catch (Exception e) {
            Log.e("initError", "请导入opendsp_sdk");
            return;
        }

        // Android 10 及以上且尚无设备 ID 时，使用移动安全联盟 SDK 获取设备 ID
        if (Build.VERSION.SDK_INT >= 29 && AppUtils.getDeviceId(app).equals("")) {
            try {
                // All four classes must load before InitSdk is called. If any is missing, the
                // catch creates an ID locally.
                Class.forName("com.bun.miitmdid.core.MdidSdkHelper");
                Class.forName("com.bun.miitmdid.core.ErrorCode");
                Class.forName("com.bun.miitmdid.interfaces.IIdentifierListener");
                Class.forName("com.bun.miitmdid.interfaces.IdSupplier");
                OaidListener oaidListener = new OaidListener(new ContextHolder(app));
                System.currentTimeMillis();
                int result = MdidSdkHelper.InitSdk(app, true, oaidListener);
                System.currentTimeMillis();

                // Because && binds tighter than ||, the last clause reduces to result == 1008615.
                // These four codes create a local ID here, and any other code creates none.
                if (result == 1008612 || result == 1008613 || result == 1008611
                        || result != 1008614 && result == 1008615) {
                    AppUtils.getOrCreateDeviceId(((ContextHolder) oaidListener.callback).context);
                }
            } catch (Exception e) {
                AppUtils.getOrCreateDeviceId(app);
            }
        } else if (Build.VERSION.SDK_INT < 29 && !AppUtils.getDeviceType(app).equals("imei")) {
            int permission = ContextCompat.checkSelfPermission(app, Manifest.permission.READ_PHONE_STATE);
            if (permission == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
                // This call needs READ_PHONE_STATE, which is checked above. A null or empty result
                // falls back to a created ID.
                String imei = tm.getDeviceId();
                if (imei != null && !imei.equals("")) {
                    AppUtils.saveDeviceId(app, imei);
                    AppUtils.saveDeviceType(app, "imei");
                } else {
                    AppUtils.getOrCreateDeviceId(app);
                }
            } else {
                AppUtils.getOrCreateDeviceId(app);
            }
        }

        // 获取屏幕尺寸
        DisplayMetrics metrics = app.getApplicationContext().getResources().getDisplayMetrics();
        // Stored in pixels, not dp.
        AppUtils.screenWidth = metrics.widthPixels;
        AppUtils.screenHeight = metrics.heightPixels;
        AppUtils.appId = appId;

        // application must be set before message 2 is sent, because trackHandler reads it.
        application = app;
        trackHandler.sendEmptyMessage(2);

        String initUrl = "https://api.adplatform.example/app/init/" + appId + "?package=" + app.getPackageName();
        // Runs on an OkHttp worker thread. Per-SDK init is posted to adHandler so that it runs on
        // that handler's looper. trackHandler gets message 1 only when the code is 1.
        Callback httpCallback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("httpresponse", "初始化请求失败");
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String body = response.body().string();
                    Log.d("httpresponse", body);
                    JSONObject json = new JSONObject(body);
                    if (json.optInt("code") == 1) {
                        JSONArray data = json.optJSONArray("data");
                        trackHandler.sendEmptyMessage(1);
                        if (data != null) {
                            for (int i = 0; i < data.length(); i++) {
                                String advertisingAgency = data.getJSONObject(i).optString("key");
                                // Entries with an empty "key" are not initialized, so they never
                                // get an "_appkey" value.
                                if (!TextUtils.isEmpty(advertisingAgency)) {
                                    Message msg = new Message();
                                    msg.obj = data.get(i);
                                    adHandler.sendMessage(msg);
                                }
                            }
                        }
                    }
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                }
            }
        };

        // The connect timeout is 5 seconds. On failure only a log line is written, and no SDK is
        // initialized here.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(5L, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder()
                .url(initUrl)
                .addHeader("token", "YOUR_API_TOKEN")
                .get()
                .build();
        client.newCall(request).enqueue(httpCallback);
    }

    /**
     * 初始化跟踪上报
     */
    public Handler trackHandler = new Handler() {
        // Message 2 reports the user at startup, and message 1 reports init after a successful
        // response. Both read application.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                Map<String, Object> params = new HashMap<>();
                params.put("deviceId", AppUtils.getDeviceId(application));
                params.put("deviceIdType", AppUtils.getDeviceType(application));
                AppUtils.sendGetRequest("https://track.adplatform.example/track/init", params);
            }
            if (msg.what == 2) {
                Map<String, Object> params = new HashMap<>();
                params.put("deviceId", AppUtils.getDeviceId(application));
                params.put("deviceIdType", AppUtils.getDeviceType(application));
                AppUtils.sendGetRequest("https://track.adplatform.example/track/user", params);
            }
        }
    };

    /**
     * 调用各平台 SDK 初始化
     */
    public Handler adHandler = new Handler() {
        // Receives one message per agency entry. If Class.forName throws for an SDK that is not
        // bundled, the handler returns without saving the key, so the dispatchers skip that
        // agency.
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            JSONObject adConfig = (JSONObject) msg.obj;
            String adx = adConfig.optString("advertisingAgency");
            String adKey = adConfig.optString("key");
            String secretKey = adConfig.optString("token");

            try {
                // An agency with no matching case throws nothing, so its key is still saved.
                switch (adx) {
                    case "guangdiantong":
                        Class.forName("com.qq.e.ads.splash.SplashAD");
                        GdtAdLoader.getInstance().initSdk(application, adKey);
                        break;
                    case "chuanshanjia":
                        Class.forName("com.bytedance.sdk.openadsdk.TTAdSdk");
                        AdManager.getInstance().initSdk(application, adKey);
                        break;
                    case "sigmob":
                        Class.forName("com.sigmob.windad.WindAds");
                        SigmobAds.getInstance().initSdk(application, adKey, secretKey);
                        break;
                    case "kuaishou":
                        Class.forName("com.kwad.sdk.api.KsAdSDK");
                        KuaishouAdLoader.getInstance().initSdk(application, adKey);
                        break;
                    case "oneway":
                        Class.forName("mobi.oneway.export.Ad.OnewaySdk");
                        OnewayAdManager.getInstance().initSdk(application, adKey);
                        break;
                    // xinyi only checks that its class exists. It has no init call, but its key is
                    // still saved.
                    case "xinyi":
                        Class.forName("com.shenshi.sdk.Controller");
                        break;
                    case "opendsp":
                        Class.forName("com.od.OpenDsp");
                        OpenDspManager.getInstance().initSdk(application, adKey);
                        break;
                    case "xuefei":
                        Class.forName("com.iflytek.voiceads.IFLYAdSDK");
                        VoiceAdLoader.getInstance().initSdk(application, adKey);
                        break;
                    case "huiliang":
                        Class.forName("com.mintegral.msdk.MIntegralSDK");
                        MtgAdManager.getInstance().init(application, adKey, secretKey);
                        break;
                }
            } catch (Exception e) {
                // SDK 未导入
                return;
            }

            // 保存各平台的 appkey
            String prefKey = TextHelper.join(adx, "_appkey");
            AppUtils.saveAdxPref(application, prefKey, adKey);
        }
    };
}
