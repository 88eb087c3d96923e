/*
 * Handles the sequence HTTP response for an AdSequenceManager. The body is kept in
 * state.requestKey. On code 1 with a non-empty data array, the list and requestId are stored in
 * state and message 1 is posted to state.dispatchHandler to start the waterfall. Every other
 * outcome reaches callback.onError on the UI thread: S70001 for a transport failure, S71000 for
 * unparsable JSON, and S plus the server code otherwise.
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

public class RequestCallback implements Callback {
    public final AdSequenceManager state;
    public final Activity activity;
    public final AdEventListener3 callback;

    public RequestCallback(AdSequenceManager state, Activity activity, AdEventListener3 callback) {
        this.state = state;
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Runs on OkHttp's worker thread, so the error is posted to the UI thread.
     */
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
            // The body is read once and parsed from the stored string; the state fields are
            // written on the worker thread before the handler is signalled.
            state.requestKey = response.body().string();
            Log.d("httpresponse", state.requestKey);
            JSONObject json = new JSONObject(state.requestKey);
            int code = json.optInt("code");
            String message = json.optString("message");
            // Example: code 1 with data [] gives S1 and the server message; code 0 or a missing
            // code gives S0.
            if (code == 1) {
                // getJSONArray throws when data is absent, which is reported as S71000.
                state.adSequence = json.getJSONArray("data");
                state.requestId = json.optString("requestId");
                // 埋点
                AppUtils.trackEvent("http://track.adserver.example/track/event/request_all", activity,
                        state.requestId, state.advertId, 4, "");
                if (state.adSequence != null && state.adSequence.length() != 0) {
                    state.dispatchHandler.sendEmptyMessage(1);
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(AppUtils.newBuilder("S").append(code).toString(), message);
                    }
                });
            } else {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError("S" + code, message);
                    }
                });
            }
        } catch (JSONException e) {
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
