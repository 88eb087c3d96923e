/*
 * Handles the server's sequence reply for an AdWaterfall request and fills in its responseBody,
 * adList and requestId fields. On success it sends message 1 to the request's handler, which
 * starts that request's agency walk. Every failure is moved to the UI thread and sent to
 * callback.onError: S70001 when the network fails, S71000 when the JSON can't be parsed, and "S"
 * plus the server code otherwise.
 */
package ad.loader;

import android.app.Activity;
import android.util.Log;

import app.util.AppUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class FetchCallback implements Callback {
    public final AdWaterfall request;
    public final Activity activity;
    public final AdEventListener3 callback;

    public FetchCallback(AdWaterfall request, Activity activity, AdEventListener3 callback) {
        this.request = request;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.onError("S70001", "网络请求失败");
            }
        });
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try {
            String responseStr = response.body().string();
            // The body is stored before parsing, so the raw text is still kept on the request when
            // the JSON turns out to be malformed.
            request.responseBody = responseStr;
            Log.d("httpresponse", responseStr);
            JSONObject content = new JSONObject(responseStr);
            final int code = content.optInt("code");
            final String message = content.optString("message");
            if (code == 1) {
                request.adList = content.optJSONArray("data");
                request.requestId = content.optString("requestId");
                // Tags the all-request tracking event with the request's advertId and type 3. The
                // banner path passes 1 here instead.
                AppUtils.trackEvent(
                        "http://track.adsdk.example/track/event/request_all", activity, request.requestId, request.advertId, 3, "");
                // Code 1 with an empty or missing data array is still reported as an error, as S1.
                if (request.adList == null || request.adList.length() == 0) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(AppUtils.newBuilder("S").append(code).toString(), message);
                        }
                    });
                    return;
                }

                // The request's fields must be assigned before this message is sent, because the
                // handler reads them when the message is handled.
                request.handler.sendEmptyMessage(1);
            } else {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(AppUtils.newBuilder("S").append(code).toString(), message);
                    }
                });
            }
        } catch (JSONException e) {
            // Invalid JSON ends the request with the "parse failed" error; this callback makes no
            // retry.
            e.printStackTrace();
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    callback.onError("S71000", "解析失败");
                }
            });
        }
    }
}
