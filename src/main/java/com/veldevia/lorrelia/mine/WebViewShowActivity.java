/*
 * Opens the page named by the launch extras in a WebView with JavaScript, DOM storage and file
 * access turned on, and gives the page's file requests to FileChooserClient. openImageChooser
 * starts the system picker for images under FILE_CHOOSER_RESULT_CODE. onActivityResult passes the
 * result to the callback waiting in uploadMessageAboveL, then clears it, so each callback gets one
 * answer.
 */
package com.veldevia.lorrelia.mine;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torvelio.base.bases.BaseActivity;
import com.veldevia.lorrelia.R;

import app.mine.FileChooserClient;

/**
 * Web page under a title: the customer-service chat and the notice pages (extras dataUrl and
 * mName). A file input of the page opens the image chooser through FileChooserClient.
 */
public class WebViewShowActivity extends BaseActivity {
    /**
     * Request code that ties the picker's result back to onActivityResult; results with any other
     * code are ignored.
     */
    public static final int FILE_CHOOSER_RESULT_CODE = 10000;
    /**
     * Null while no page request is waiting.
     */
    public ValueCallback<Uri[]> uploadMessageAboveL;
    public WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.third_activity_web;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle(getIntent().getExtras().getString("mName"));
        webView = (WebView) $(R.id.my_ShowWebView);
        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setAllowFileAccess(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        // Gets this activity so it can reach openImageChooser and uploadMessageAboveL.
        webView.setWebChromeClient(new FileChooserClient(this));
        webView.loadUrl(getIntent().getExtras().getString("dataUrl"));
    }

    public void openImageChooser() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // CATEGORY_OPENABLE limits the picker to items that can be opened as a stream.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "选择图片"), FILE_CHOOSER_RESULT_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other requests, or results that come when no page is waiting, are left
        // alone.
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null) {
            return;
        }
        // A cancelled pick hands back null, so the page can open the chooser again.
        Uri[] results = null;
        // Only one picked item is passed on, as a one-element array.
        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            results = new Uri[]{data.getData()};
        }
        uploadMessageAboveL.onReceiveValue(results);
        // Cleared so a late or repeated result can't answer the same callback twice.
        uploadMessageAboveL = null;
    }
}
