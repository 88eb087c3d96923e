/*
 * WebView client that cancels the page load whenever an SSL certificate error is reported, instead
 * of proceeding.
 */
package ad.loader.view;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class SafeSslWebViewClient extends WebViewClient {
    @Override
    // 证书错误时取消加载
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }
}
