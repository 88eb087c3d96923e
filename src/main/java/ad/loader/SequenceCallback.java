/*
 * Handles the sequence reply for a SequenceLoader, storing the parsed agency list and requestId on
 * the loader. On success it sends message 1 to loader.handler, which starts the draw-feed
 * waterfall. Failures are moved to the UI thread and sent to listener.onError as S70001 (network),
 * S71000 (parse) or "S" plus the server code. Unlike the banner and fetch callbacks, it does not
 * keep the raw response text.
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

public class SequenceCallback implements Callback {
    public final SequenceLoader loader;
    public final Activity activity;
    public final ErrorListener listener;

    public SequenceCallback(SequenceLoader loader, Activity activity, ErrorListener listener) {
        this.loader = loader;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listener.onError("S70001", "网络请求失败");
            }
        });
    }

    @Override
    public void onResponse(Call call, okhttp3.Response response) throws IOException {
        try {
            String responseStr = response.body().string();
            Log.d("httpresponse", responseStr);
            JSONObject content = new JSONObject(responseStr);
            final int code = content.optInt("code");
            final String message = content.optString("message");
            if (code == 1) {
                // getJSONArray throws when data is missing or isn't an array. That case lands in
                // the catch and is reported as S71000, not as a server-code error.
                loader.adList = content.getJSONArray("data");
                loader.requestId = content.optString("requestId");
                // Uses tracking type 6, the same value SequenceLoader passes for its per-agency
                // request events.
                AppUtils.trackEvent(
                        "http://track.adsdk.example/track/event/request_all", activity, loader.requestId, loader.placementId, 6, "");
                // Once getJSONArray has returned, only an empty array reaches this branch, and it
                // is reported as S1.
                if (loader.adList == null || loader.adList.length() == 0) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(
                                    AppUtils.newBuilder("S").append(code).toString(), message);
                        }
                    });
                    return;
                }

                // adList and requestId are already set on the loader, so the handler can start
                // reading them.
                loader.handler.sendEmptyMessage(1);
            } else {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(
                                AppUtils.newBuilder("S").append(code).toString(), message);
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    listener.onError("S71000", "解析失败");
                }
            });
        }
    }
}
