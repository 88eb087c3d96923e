/*
 * Hosts a web game in a WebView and lets the page's script request rewarded ads through a bridge
 * named GameAndroid. onCreate reads posId and url from the launching intent, configures the
 * WebView and loads the page. The page then calls one of three script-exposed methods. Each sets
 * rewardMode and starts either the waterfall path or the sequence-manager path on the UI thread.
 * rewardCallback turns onReward into "true" and onError into "false", and dispatchReward sends
 * that string to ChestCallback or GameOverCallback according to rewardMode.
 */
package com.kc.openset.util;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.kc.openset.R;

import app.ads.web.ChromeClientHandler;
import app.ads.web.GameWebViewClient;
import app.util.AppUtils;

import ad.loader.AdEventListener3;
import ad.loader.AdSequenceManager;
import ad.loader.FetchCallback;
import ad.loader.AdWaterfall;

import java.util.HashMap;
import java.util.Map;

/**
 * 实现与网页游戏的交互，展示激励视频广告
 */
public class OSETJSActivity extends Activity {

    /**
     * Read from the "posId" intent extra and used as the ad identifier on both ad paths. It is
     * null if the extra is absent.
     */
    public String posId;
    /*
     * 加载页面的url
     * */
    public String url;
    /**
     * Set to null in onDestroy, which is why dispatchReward checks it before touching the page.
     */
    public WebView webView;

    public Activity activity;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oset_activity_js_game);
        this.activity = this;
        posId = getIntent().getStringExtra("posId");
        url = getIntent().getStringExtra("url");

        webView = findViewById(R.id.web_view);
        webView.setDrawingCacheEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());

        // Several settings are written more than once below, and the last call wins. Built-in zoom
        // ends up off after being turned on, and overview mode ends up on after being turned off.
        WebSettings settings = webView.getSettings();
        settings.setLoadWithOverviewMode(false);
        // 网页表单数据保存与自动填充
        settings.setSaveFormData(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        webView.requestFocus();
        webView.setFocusable(true);
        webView.getSettings().setUseWideViewPort(true);
        settings.setSavePassword(true);
        // 设置是否启用地理定位
        settings.setGeolocationEnabled(true);
        // 启用DOM存储
        settings.setDomStorageEnabled(true);
        //开启javascript
        settings.setJavaScriptEnabled(true);
        settings.setAppCacheEnabled(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setUseWideViewPort(true);

        settings.setSupportZoom(true);// 支持缩放

        settings.setBuiltInZoomControls(false);// 不使用内置缩放工具
        settings.setDomStorageEnabled(true);
        settings.setSupportMultipleWindows(true);
        settings.setUseWideViewPort(true);

        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        // setMixedContentMode only exists from API 21, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.LOAD_NORMAL);
        }
        //自适应屏幕
        settings.setLoadWithOverviewMode(true);

        //支持通过JS打开新窗口
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        settings.setLoadsImagesAutomatically(true);

        settings.setDefaultTextEncodingName("utf-8");
        settings.setDomStorageEnabled(true);

        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setDrawingCacheEnabled(true);

        // Exposes GameJsInterface to the page as window.GameAndroid. On API 17 and above, only the
        // methods annotated with @JavascriptInterface can be called from script.
        webView.addJavascriptInterface(new GameJsInterface(), "GameAndroid");
        webView.setWebChromeClient(new ChromeClientHandler());
        webView.setWebViewClient(new GameWebViewClient(this));
        // The concatenation turns a missing url extra into the text "null" instead of passing null
        // to loadUrl.
        webView.loadUrl("" + url);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }

    /**
     * 调用广告，并回调网页的宝箱与游戏结束方法
     */
    public class GameJsInterface {
        /**
         * 1 routes the next result to ChestCallback and 2 routes it to GameOverCallback. It is
         * shared by all requests, so a newer request's mode replaces a pending one.
         */
        public int rewardMode;

        public void sendChestCallback(String msg) {
            // The message is wrapped in quotes as a string argument. For example, "true" becomes
            // javascript:ChestCallback('true').
            webView.loadUrl("javascript:ChestCallback('" + msg + "')");
        }

        public void sendGameOverCallback(String msg) {
            webView.loadUrl("javascript:GameOverCallback('" + msg + "')");
        }

        /**
         * Only onReward and onError produce an answer for the page; the other events are ignored.
         */
        public AdEventListener3 rewardCallback = new AdEventListener3() {
            @Override
            public void onReward(String requestId) {
                dispatchReward("true");
            }

            @Override
            public void onError(String code, String message) {
                dispatchReward("false");
            }

            @Override
            public void onAdSkip(String requestId) {

            }

            @Override
            public void onAdFail(String requestId) {

            }

            @Override
            public void onClick() {

            }

            @Override
            public void onLoad() {

            }

            @Override
            public void onShow() {

            }

            @Override
            public void onVideoStart() {

            }
        };

        /**
         * 加载序列广告
         */
        public final void loadSequenceAd() {
            // Script bridge methods are invoked off the main thread, so the ad work is posted to
            // the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The single shared instance is created lazily and reused, so every field it
                    // depends on is reassigned below.
                    if (AdWaterfall.instance == null) {
                        AdWaterfall.instance = new AdWaterfall();
                    }
                    AdWaterfall waterfall = AdWaterfall.instance;
                    waterfall.loadMode = 0;
                    waterfall.callback = rewardCallback;
                    waterfall.activity = activity;
                    waterfall.advertId = posId;
                    // Clearing the tried set and rewinding nextIndex restarts the reused waterfall
                    // from its first entry.
                    waterfall.triedIndexes.clear();
                    waterfall.nextIndex = 0;
                    // 请求序列广告配置
                    Map<String, Object> params = new HashMap<>();
                    params.put("appKey", AppUtils.appId);
                    params.put("advertId", posId);
                    // The response is handed to FetchCallback together with the prepared waterfall
                    // and rewardCallback.
                    AppUtils.postJson(activity, "http://sdk-host.example/ad/sdk/sequence", params,
                            new FetchCallback(waterfall, activity, rewardCallback));
                }
            });
        }

        /**
         * 打开指定广告id的广告
         */
        public final void showRewardAd() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AdSequenceManager.getInstance().loadSequence(activity, posId, rewardCallback);
                }
            });
        }


        public void dispatchReward(final String msg) {

            // WebView calls must run on the UI thread. rewardMode is read when the runnable runs,
            // not when the ad was requested.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // An ad's answer can come after onDestroy released the web view.
                    if (webView == null) {
                        return;
                    }
                    // Any other mode, including the default 0 before the page has called in,
                    // delivers nothing.
                    if (rewardMode == 1) {
                        sendChestCallback(msg);
                    } else if (rewardMode == 2) {
                        sendGameOverCallback(msg);
                    }
                }
            });
        }

        /**
         * 1.第一种情况:当用户点击宝箱时调用
         *
         * type 广告模式：3-序列
         */
        @JavascriptInterface
        public void showRewardVideo_first(String type) {
            // Type "3" starts the waterfall path and "4" the sequence manager. Any other type
            // still sets rewardMode but starts no ad.
            rewardMode = 1;
            switch (type) {
                case "3"://序列
                    loadSequenceAd();
                    break;
                case "4":
                    showRewardAd();
                    break;
                default:
                    break;
            }
        }

        /**
         * 2.第二种情况:游戏结束时调用
         */
        @JavascriptInterface
        public void showRewardVideo_tow(String type) {
            // Uses the same dispatch as showRewardVideo_first, but the result goes to
            // GameOverCallback.
            rewardMode = 2;
            switch (type) {
                case "3"://序列
                    loadSequenceAd();
                    break;
                case "4":
                    showRewardAd();
                    break;
                default:
                    break;
            }
        }

        /**
         * 3.游戏的激励视频
         */
        @JavascriptInterface
        public void showGameRewardVideo(String money, String type) {
            // Behaves exactly like showRewardVideo_tow; only type affects which ad path starts.
            rewardMode = 2;
            switch (type) {
                case "3"://序列
                    loadSequenceAd();
                    break;
                case "4":
                    showRewardAd();
                    break;
                default:
                    break;
            }
        }
    }


}
