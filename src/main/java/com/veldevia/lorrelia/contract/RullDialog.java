/*
 * Confirmation dialog whose message area is a WebView, so text given to show or DialogShowDetails
 * is rendered as HTML rather than set as plain text. The constructor lays the dialog out centred
 * and routes clicks on dialog_cancel and tv_left to onClick. onClick closes the dialog for the
 * cancel button and passes every click on to BaseDialog. Title and button texts must be set before
 * showing, because DialogShowDetails ends by displaying the dialog.
 */
package com.veldevia.lorrelia.contract;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torvelio.base.utils.StringUtils;
import com.od.R;

import app.home.content.BaseDialog;

public class RullDialog extends BaseDialog
{
    public RullDialog(final Context context) {
        super(context);
        this.initCenterLayout();
        v.setOnClickListener(R.id.dialog_cancel, this);
        v.setOnClickListener(R.id.tv_left, this);
    }

    /**
     * Turns off JavaScript, file access, caching and zoom before loading the HTML, then shows the
     * dialog. Any later call to show goes through here too.
     */
    public void DialogShowDetails(final String html) {
        final WebView webView = (WebView)v.getView(R.id.dialog_message);
        Log.e("", "" + html);
        final WebSettings settings = webView.getSettings();
        settings.setDefaultTextEncodingName("utf-8");
        settings.setUseWideViewPort(false);
        settings.setBuiltInZoomControls(false);//设置内置的缩放控件。若为false，则该WebView不可缩放
        settings.setJavaScriptEnabled(false);//设置是否支持JavaScript
        settings.setUseWideViewPort(false);
        settings.supportMultipleWindows();
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 关闭webview中缓存
        settings.setAllowFileAccess(false);// 设置不可以访问文件
        settings.setNeedInitialFocus(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(false); // 不支持通过JS打开新窗口
        settings.setLoadWithOverviewMode(false);
        settings.setLoadsImagesAutomatically(true); // 支持自动加载图片
        // A link followed inside the page loads in this same WebView. Returning true marks the
        // navigation as handled here after loadUrl has started it.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(final WebView webView, final String url) {
                webView.loadUrl(url);
                return true;
            }
        });
        // The prepended style makes every img fill the view's width with its height scaled to
        // match. For example, a 1200 px wide picture in a 300 px wide view is drawn 300 px wide.
        webView.loadDataWithBaseURL(null, "<style type='text/css'>img{width:100% !important;height:auto !important;}</style>" + StringUtils.isNull(html), "text/html", "UTF-8", null);
        super.show();
    }

    @Override
    public int getContentViewId() {
        return R.layout.dialog_rull;
    }

    public void hideCancelBtn() {
        v.getView(R.id.dialog_cancel).setVisibility(View.GONE);
    }

    @Override
    public void onClick(final View view) {
        // The dialog closes before the click is passed on to BaseDialog.onClick.
        if (view.getId() == R.id.dialog_cancel) {
            this.dismiss();
        }
        super.onClick(view);
    }

    /**
     * Resolves both strings through mContext and delegates to the String overload.
     */
    public void setBtnText(final int cancelTextId, final int confirmTextId) {
        this.setBtnText(this.mContext.getString(cancelTextId), this.mContext.getString(confirmTextId));
    }

    public void setTitle(final String title) {
        v.setText(R.id.tv_title, title);
    }

    /**
     * The resource text goes through show(String), so it is rendered as HTML as well.
     */
    public void show(final int textId) {
        this.show(this.mContext.getResources().getString(textId));
    }

    public void setBtnText(final String cancelText, final String confirmText) {
        v.setText(R.id.dialog_cancel, cancelText);
        v.setText(R.id.tv_left, confirmText);
    }

    /**
     * Renders the text as HTML and shows the dialog through DialogShowDetails, rather than setting
     * plain text.
     */
    public void show(final String text) {
        DialogShowDetails(text);
    }
}
