/*
 * OkHttp callback that logs the response body under the tag "httpGetVerify" and does nothing when
 * the request fails.
 */
package app.ads.content;

import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class VerifyCallback implements Callback {
    @Override
    public void onFailure(Call call, IOException e) {

    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        Log.d("httpGetVerify", response.body().string());
    }
}
