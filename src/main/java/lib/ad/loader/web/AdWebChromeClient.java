/*
 * Keeps the activity it was built with and overrides no WebChromeClient method, so every callback
 * gets the base class's default handling.
 */
package lib.ad.loader.web;

import android.app.Activity;
import android.webkit.WebChromeClient;

/**
 * The lucky page's chrome client; the page's own defaults serve it.
 */
public class AdWebChromeClient extends WebChromeClient {
    public final Activity activity;

    public AdWebChromeClient(Activity activity) {
        this.activity = activity;
    }
}
