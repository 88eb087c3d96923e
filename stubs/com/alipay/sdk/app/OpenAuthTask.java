// Stand-in for Alipay's OpenAuthTask: plays the Alipay app, answering an auth request with code 9000 and an auth code made from the request.
package com.alipay.sdk.app;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class OpenAuthTask {
    private static final int OK = 9000;

    public enum BizType {
        AccountAuth
    }

    public interface Callback {
        void onResult(int resultCode, String memo, Bundle bundle);
    }

    /**
     * The activity is ignored here; the SDK's task uses it to open the Alipay app.
     */
    public OpenAuthTask(Activity activity) {
    }

    /** The answer comes later on the main thread; its "auth_code" is made from the app_id and scope of the request's url. */
    public void execute(String scheme, BizType bizType, Map<String, String> params, final Callback callback, boolean isShowLoading) {
        Uri url = Uri.parse(params.get("url"));
        final Bundle bundle = new Bundle();
        bundle.putString("auth_code", "ali_" + url.getQueryParameter("app_id") + "_" + url.getQueryParameter("scope"));
        // Scheme, bizType and isShowLoading are ignored and the result is always 9000, whereas the
        // real task waits on Alipay and can fail or be cancelled.
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(OK, "", bundle));
    }
}
