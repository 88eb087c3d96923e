/*
 * Keeps the activity it is given. Nothing is overridden, so WebViewClient's default handling
 * applies to every callback.
 */
package app.ads.web;

import android.app.Activity;
import android.webkit.WebViewClient;

/**
 * The game page's web view client: links open inside the page's web view.
 */
public class GameWebViewClient extends WebViewClient {
    public final Activity activity;

    public GameWebViewClient(Activity activity) {
        this.activity = activity;
    }
}
