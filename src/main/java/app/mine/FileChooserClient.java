/*
 * Routes a web page's file-picker request to the hosting activity. The callback WebView supplies
 * is stored on the activity and the image chooser is opened. Returning true tells WebView the app
 * has taken the request and will answer through that callback.
 */
package app.mine;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.veldevia.lorrelia.mine.WebViewShowActivity;

public class FileChooserClient extends WebChromeClient {
    public final WebViewShowActivity activity;

    public FileChooserClient(WebViewShowActivity webViewShowActivity) {
        this.activity = webViewShowActivity;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        activity.uploadMessageAboveL = filePathCallback;
        activity.openImageChooser();
        return true;
    }
}
