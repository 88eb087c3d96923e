/*
 * Builds a guarded javascript: URL and posts it to the web view, so nothing runs in pages that
 * have not defined omidBridge. instance is one shared object, and the class holds no state.
 */
package app.ad.session.tracking;

import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Calls the measurement script inside a session's web view.
 */
public class JsBridge {
    public static JsBridge instance = new JsBridge();

    /** Calls omidBridge.method(argument) in the page, on the web view's thread. */
    public void call(WebView webView, String method, String argument) {
        if (webView == null) {
            return;
        }
        // JSONObject.quote escapes the argument and wraps it in quotes, so {"a":1} becomes
        // "{\"a\":1}" in the script.
        String script = "javascript: if(window.omidBridge!==undefined){omidBridge." + method + "("
                + JSONObject.quote(argument) + ")}";
        webView.post(new WebViewUrlLoader(this, webView, script));
    }

    /** Hands the page the ad view's state (a JSON text). */
    public void dispatchEvent(WebView webView, String data) {
        call(webView, "setNativeViewHierarchy", data);
    }
}
