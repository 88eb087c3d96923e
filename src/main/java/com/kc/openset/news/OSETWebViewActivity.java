/*
 * Shows one news item in a WebView, from inline HTML or from a URL in the launching intent, with a
 * banner ad and an interstitial ad loaded alongside the page. When maxTime is nonzero,
 * progressHandler runs a one-second countdown that continues from the downTime it was given.
 * onResume starts or restarts the countdown, and onStop pauses it by dropping the pending tick.
 * Near the end of a verified countdown a reward request id is generated and reported, and when the
 * countdown completes, the id's MD5 is passed to the shared AppUtils.adConfig listener.
 */
package com.kc.openset.news;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kc.openset.R;
import com.kc.openset.newsfeed.BannerAdListener;
import com.kc.openset.newsfeed.InsertAdListener;
import com.kc.openset.util.CircularProgressView;

import app.util.AppUtils;
import ad.loader.AdEventListener2;
import ad.loader.AdLoader;
import ad.loader.BannerAdManager;
import ad.loader.view.SafeSslWebViewClient;
import ad.loader.view.ResultClickListener;

public class OSETWebViewActivity extends AppCompatActivity {
    public WebView webView;
    public String url;
    public String htmlData;
    public TextView titleView;
    public ImageView backButton;
    public FrameLayout adContainer;
    public String bannerId;
    public String insertId;
    /**
     * When true, the countdown generates and reports a reward id before it ends.
     */
    public boolean isVerify;
    /**
     * Stays empty until the countdown generates an id, and is never cleared, so at most one id is
     * generated per activity instance.
     */
    public String requestId = "";
    public CircularProgressView progressView;
    public RelativeLayout countdownLayout;
    /**
     * downTime counts elapsed seconds and starts from the intent's value, so the countdown carries
     * on from where the caller left it; maxTime is the total, and 0 turns the countdown off.
     */
    public int downTime, maxTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oset_activity_webview);
        backButton = findViewById(R.id.iv_back);
        webView = findViewById(R.id.web);
        progressView = findViewById(R.id.ocpv_progress);
        countdownLayout = findViewById(R.id.rl_down);
        titleView = findViewById(R.id.tv_title);
        adContainer = findViewById(R.id.fl);
        url = getIntent().getStringExtra("url").trim();
        String html = getIntent().getStringExtra("html_data");
        // html_data is optional, so it is trimmed only when present.
        htmlData = html != null ? html.trim() : null;
        maxTime = getIntent().getIntExtra("maxTime", 0);
        downTime = getIntent().getIntExtra("downTime", 0);
        isVerify = getIntent().getBooleanExtra("isVerify", false);

        bannerId = getIntent().getStringExtra("bannerId");
        insertId = getIntent().getStringExtra("insertId");
        titleView.setText("资讯");
        backButton.setVisibility(View.VISIBLE);

        // Inline HTML takes priority over the URL whenever it is non-empty.
        if (htmlData!=null && !htmlData.equals("")){
            // Protocol-relative sources get an explicit http scheme, because the document is
            // loaded with a null base URL and has no scheme to resolve them against.
            htmlData = htmlData.replaceAll("src=\"//","src=\"http://");
            webView.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null);
        }else {
            if (url.indexOf("http") != 0) {
                url = "https://" + url;
            }
            webView.loadUrl(url);
        }
        backButton.setOnClickListener(new ResultClickListener(this));

        WebSettings webSettings = webView.getSettings();
        //允许JS执行
        webSettings.setJavaScriptEnabled(true);
        //屏蔽掉webView中缩放的按钮
        webSettings.setDisplayZoomControls(false);
        //支持双指缩放webView
        webSettings.setSupportZoom(true);
        //允许屏幕支持缩放
        webSettings.setBuiltInZoomControls(true);
        //设置自适应屏幕，两者合用
        webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        //缩放至屏幕的大小
        webSettings.setLoadWithOverviewMode(true);
        // Mixed-content mode exists from Lollipop on; here it lets an https page load http
        // resources, such as the sources rewritten above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Downloads are handed to whichever app handles ACTION_VIEW for the URL, instead of being
        // saved by the WebView.
        webView.setDownloadListener(new ExternalDownloadListener());
        webView.setWebViewClient(new SafeSslWebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Every certificate error cancels that load, so a page with SSL problems does not
                // show.
                handler.cancel();
            }
        });

        // The banner is placed in the fl container; the interstitial's listener has empty
        // callbacks, so its result does not affect this screen.
        BannerAdManager.getInstance().loadAds(this, bannerId, adContainer, new BannerAdListener(this) );

        AdLoader.getInstance().load(this, insertId, new InsertAdListener(this));

    }

    /**
     * Inner class, so onDownloadStart can call the activity's startActivity.
     */
    public class ExternalDownloadListener implements DownloadListener {

        public ExternalDownloadListener() {

        }

        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype, long contentLength) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    /**
     * Each message stands for one second of countdown and uses what 1, so onResume and onStop can
     * find and remove the pending one. For example, with maxTime 30, the tick that makes downTime
     * 12 sets the bar to 100*12/30 = 40.
     */
    public Handler progressHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            downTime++;
            progressView.setProgress((int) (100 * (double) downTime / (double) maxTime));
            // request a reward id shortly before the countdown ends
            if (maxTime - downTime < 15 && requestId.isEmpty() && isVerify) {
                // With maxTime 30, this first runs on the tick that makes downTime 16; the isEmpty
                // check stops later ticks from generating a second id.
                requestId = AppUtils.generateRandomId();
                AppUtils.sendTrackGet("http://backend.example/reward/input/", requestId);
            }
            // Reschedules only while time remains, so the chain stops on its own once downTime
            // reaches maxTime.
            if (downTime < maxTime) {
                progressHandler.sendEmptyMessageDelayed(1, 1000);
            } else {
                countdownLayout.setVisibility(View.GONE);

                // Completion is reported only if a listener is set in AppUtils.adConfig; when
                // isVerify is false, requestId is still empty at this point.
                AdEventListener2 config = AppUtils.adConfig;
                if (config != null) {
                    config.onEvent(AppUtils.md5Hex(requestId));
                }
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only when a countdown is configured and unfinished, and shows the bar at the
        // stored progress before the next tick.
        if (downTime < maxTime && maxTime != 0) {
            countdownLayout.setVisibility(View.VISIBLE);
            progressView.setProgress((int) (100 * (double) downTime / (double) maxTime));
            // A resume without a stop before it finds the last tick still queued.
            progressHandler.removeMessages(1);
            progressHandler.sendEmptyMessageDelayed(1, 1000);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dropping the pending tick pauses the countdown while the activity is stopped; downTime
        // keeps its value for onResume.
        progressHandler.removeMessages(1);
    }

    /**
     * Skips the superclass key handling and reports every key as unhandled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }
}
