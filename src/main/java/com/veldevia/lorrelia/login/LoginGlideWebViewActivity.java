/*
 * Shows one of two hosted pages in a WebView, chosen by the "Type" intent extra, and loads every
 * link the page follows inside that same WebView.
 */
package com.veldevia.lorrelia.login;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.veldevia.lorrelia.R;

/**
 * Description:用户使用条款 / 用户隐私协议
 */

public class LoginGlideWebViewActivity extends BaseActivity {
    @BindView(R.id.my_ShowWebView)
    public WebView myShowWebView;


    @Override
    public int getLayoutId() {
        return R.layout.third_activity_web;
    }

    /**
     * This screen uses no presenter, so the raw BaseActivity type is extended and this method does
     * nothing.
     */
    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        String type = getIntent().getExtras().getString("Type");
        // The comparison starts from the literal, so a null "Type" string takes the else branch.
        // "1" opens the terms page, and any other value opens the privacy page.
        if ("1".equals(type)) {
            setTitle("用户使用条款");
            loadWebView("https://api.app-host.example/static/#/?id=1");
        }else{
            setTitle("用户隐私协议");
            loadWebView("https://api.app-host.example/static/#/?id=2");
        }
    }


    public final void loadWebView(String url) {

        // All settings are applied before the loadUrl at the end, so the first page already loads
        // with JavaScript enabled and LOAD_NO_CACHE set.
        WebSettings webSetting = myShowWebView.getSettings();
        webSetting.setDefaultTextEncodingName("utf-8");
        webSetting.setUseWideViewPort(false);
        //不显示webview缩放按钮
        webSetting.setBuiltInZoomControls(false);
        //支持js
        webSetting.setJavaScriptEnabled(true);
        webSetting.setUseWideViewPort(false);
        webSetting.supportMultipleWindows();
        //关闭webview中缓存
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置可以访问文件
        webSetting.setAllowFileAccess(true);
        //当webview调用requestFocus时为webview设置节点
        webSetting.setNeedInitialFocus(true);
        // 支持通过JS打开新窗口
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setLoadWithOverviewMode(false);
        // 支持自动加载图片
        webSetting.setLoadsImagesAutomatically(true);
        // Returning true after loadUrl keeps every navigation inside this WebView.
        myShowWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;

            }
        });
        myShowWebView.loadUrl(url);
    }

}
