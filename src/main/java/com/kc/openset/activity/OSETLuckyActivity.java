/*
 * Hosts a web page in a WebView and lets the page's JavaScript drive native ads and an Alipay
 * authorization. onCreate reads the ad slot ids, user id, user type and page url from the
 * launching intent. It configures the WebView, registers JsBridge under the name "android", and
 * loads the page with those values appended as query parameters. Bridge calls are posted to the UI
 * thread, where the reward, interstitial, auth and share paths run. Results go back by loading
 * javascript: urls that call global page functions, so the page must define them. onDestroy
 * destroys the WebView and releases the ad managers.
 */
package com.kc.openset.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alipay.sdk.app.OpenAuthTask;
import com.kc.openset.R;

import app.util.AppUtils;
import ad.loader.AdEventListener3;
import ad.loader.AdLoader;
import ad.loader.AdSequenceManager;
import ad.loader.BannerAdManager;
import lib.ad.loader.web.AdWebChromeClient;

import java.util.HashMap;
import java.util.Map;

public class OSETLuckyActivity extends AppCompatActivity {

    /**
     * Set to null in onDestroy after it is destroyed.
     */
    public WebView webView;
    public String rewardId;
    public String bannerId;
    public String insertId;
    public String url;
    public String userId;
    public String userType;
    /**
     * Same object as this, assigned in onCreate so the bridge and preference code can use it as a
     * Context.
     */
    public Activity activity;
    public FrameLayout bannerLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oset_activity_lucky);
        activity = this;
        // Any missing extra reads as null, and a null is concatenated into the page url as the
        // text "null".
        rewardId = getIntent().getStringExtra("rewardId");
        bannerId = getIntent().getStringExtra("bannerId");
        insertId = getIntent().getStringExtra("insertId");
        userId = getIntent().getStringExtra("userId");
        userType = getIntent().getStringExtra("userType");
        url = getIntent().getStringExtra("url");
        webView = findViewById(R.id.web_view);
        bannerLayout = findViewById(R.id.fl_banner);
        // Several settings below are applied more than once and the last call wins: built-in zoom
        // controls end up off and overview mode ends up on.
        WebSettings webSettings = webView.getSettings();
        webSettings.setLoadWithOverviewMode(false);
        webSettings.setSaveFormData(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webView.requestFocus();
        webView.setFocusable(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSavePassword(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setUseWideViewPort(true);
        // Mixed content mode only exists from Lollipop, hence the version check; compatibility
        // mode lets an https page load some http content.
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webSettings.setLoadWithOverviewMode(true);//将图片调整到合适的大小
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setDomStorageEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setDrawingCacheEnabled(true);
        // Exposes JsBridge's @JavascriptInterface methods to page script as window.android, for
        // example android.showReward(id).
        webView.addJavascriptInterface(new JsBridge(), "android");
        webView.setWebChromeClient(new AdWebChromeClient(this));
        // The logged url leaves out the apputype and aid parameters that the loaded url carries.
        Log.e("Luckyurl", "url:--" + url + "?rid=" + rewardId + "&appuid=" + userId + "&iid=" + insertId + "&uid=" + AppUtils.getUserIdPref(activity));
        webView.loadUrl(url + "?rid=" + rewardId + "&appuid=" + userId + "&apputype=" + userType + "&iid=" + insertId + "&uid=" + AppUtils.getUserIdPref(activity) + "&aid=" + AppUtils.appId);
        // The banner is skipped when the id is null or empty.
        if (bannerId != null && !bannerId.equals("")) {
            BannerAdManager.getInstance().loadAds(this, bannerId, bannerLayout, AppUtils.splashListener);
        }
    }

    /**
     * The page calls these methods on a WebView thread rather than the main thread, so each one
     * posts its work through runOnUiThread before it touches views, ads or the activity.
     */
    public class JsBridge {

        @JavascriptInterface
        public void showReward(final String rewardId) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showRewardVideo(rewardId);
                }
            });
        }

        @JavascriptInterface
        public void closeActivity() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
        }

        @JavascriptInterface
        public void showInsert(final String insertId) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showInterstitial(insertId);
                }
            });
        }

        /**
         * The page's targetId becomes the sign argument of startAlipayAuth.
         */
        @JavascriptInterface
        public void startAlipy(final String appId, final String targetId) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    startAlipayAuth(appId, targetId);
                }
            });
        }

        /**
         * Stores the id under key "UserId" in a private preferences file named "openset_Alipy"
         * plus the package name, for example "openset_Alipycom.a.b"; commit writes synchronously.
         */
        @JavascriptInterface
        public void saveAlipyUserId(final String userId) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Context context = OSETLuckyActivity.this.activity;
                    String id = "openset_Alipy" + context.getPackageName();
                    SharedPreferences sp = context.getSharedPreferences(id, Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("UserId", userId);
                    editor.commit();
                }
            });
        }

        /**
         * Hands the activity to AppUtils.netClient when one is set; otherwise it only logs an
         * error.
         */
        @JavascriptInterface
        public void share() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (AppUtils.netClient != null) {
                        AppUtils.netClient.onActivity(activity);
                    } else {
                        Log.e("OSETLuckyError", "没有设置分享的监听，请联系开发人员");
                    }
                }
            });
        }

    }

    /**
     * Loads the reward sequence for adId and forwards every event to AppUtils.rewardListener,
     * which must be set before the page asks for a reward. Error, reward and skip events call back
     * into the page first.
     */
    public final void showRewardVideo(final String adId) {
        AdSequenceManager.getInstance().loadSequence(this, adId, new AdEventListener3() {
            @Override
            public void onLoad() {
                AppUtils.rewardListener.onLoad();
            }

            @Override
            public void onShow() {
                AppUtils.rewardListener.onShow();
            }

            @Override
            public void onError(String code, String message) {
                notifyErrorCallback();
                AppUtils.rewardListener.onError(code, message);
            }

            @Override
            public void onReward(String requestId) {
                Log.e("showRewardVideoAD", "1111111");
                notifyRewardCallback();
                AppUtils.rewardListener.onReward(requestId);
            }

            @Override
            public void onClick() {
                AppUtils.rewardListener.onClick();
            }

            @Override
            public void onAdFail(String requestId) {
                AppUtils.rewardListener.onAdFail(requestId);
            }

            @Override
            public void onAdSkip(String requestId) {
                notifyCloseCallback();
                AppUtils.rewardListener.onAdSkip(requestId);
            }

            @Override
            public void onVideoStart() {
                AppUtils.rewardListener.onVideoStart();
            }

        });
    }

    /**
     * Runs the page's global OnRewardCallback function; the page must define it, and the same
     * holds for the error and close callbacks below.
     */
    public final void notifyRewardCallback() {
        webView.loadUrl("javascript:OnRewardCallback()");
    }

    public final void notifyErrorCallback() {
        // An ad's error can come after onDestroy released the web view.
        if (webView != null) {
            webView.loadUrl("javascript:OnErrorCallback()");
        }
    }

    public final void notifyCloseCallback() {
        webView.loadUrl("javascript:OnCloseCallback()");
    }

    /**
     * Interstitial results go only to AppUtils.interstitialListener; the page gets no callback for
     * them.
     */
    public final void showInterstitial(final String adId) {
        AdLoader.getInstance().load(this, adId, AppUtils.interstitialListener);
    }

    /**
     * Only status 9000 leads to reading the auth code; every other status reports an error to the
     * page.
     */
    public final OpenAuthTask.Callback authCallback = new OpenAuthTask.Callback() {
        @Override
        public void onResult(int status, String result, Bundle extras) {
            if (status == 9000) {
                handleAuthResult(extras);
            } else {
                onAlipayError();
            }
        }
    };

    /**
     * The authorization url is built from appId and passed in a map under key "url", while sign is
     * the first argument to execute.
     */
    public void startAlipayAuth(String appId, String sign) {
        String url = "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id="+appId+"&scope=auth_user&state=init";
        Map map = new HashMap();
        map.put("url", url);
        OpenAuthTask task = new OpenAuthTask(this);
        task.execute(sign, OpenAuthTask.BizType.AccountAuth, map, authCallback,true);
    }

    /**
     * Scans the result bundle for "auth_code" and passes its text as a quoted string, so "abc"
     * yields onAlipySuccessCallback('abc'). A null bundle or a missing key sends nothing, not even
     * an error callback.
     */
    public final void handleAuthResult(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        for (String key : bundle.keySet()) {
            if (key.equals("auth_code")) {
                String authCode = bundle.get(key).toString();
                webView.loadUrl("javascript:onAlipySuccessCallback('" + authCode + "')");
                break;
            }
        }
    }

    public final void onAlipayError() {
        Log.e("aaaaaaaaa", "javascript:onAlipyErrorCallback()");
        webView.loadUrl("javascript:onAlipyErrorCallback()");

    }

    /**
     * The ad managers are shared instances, so releasing them here ends any sequence or banner
     * they still hold.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        AdSequenceManager.getInstance().release();
        BannerAdManager.getInstance().release();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
