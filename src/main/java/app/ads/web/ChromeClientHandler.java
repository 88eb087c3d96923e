/*
 * WebChromeClient whose progress and title overrides only delegate to the superclass, so it
 * behaves like the default client.
 */
package app.ads.web;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class ChromeClientHandler extends WebChromeClient {
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }
}
