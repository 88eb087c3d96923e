package app.ad.session.tracking;

import android.webkit.WebView;

/**
 * The {@link WebViewUrlLoader} class is a {@link Runnable} used to load a given url into a
 * given web view.
 */
public class WebViewUrlLoader implements Runnable {

    public final String url;

    public final WebView webView;

    public WebViewUrlLoader(final JsBridge jsBridge, final WebView webView, final String url) {
        this.webView = webView;
        this.url = url;
    }

    /**
     * WebView must be driven from its own thread, so loadUrl runs wherever this is posted, not
     * where it is created.
     */
    @Override
    public void run() {
        webView.loadUrl(url);
    }
}
