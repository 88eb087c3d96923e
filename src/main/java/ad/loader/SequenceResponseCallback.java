/*
 * Handles the server reply to the splash source request. A code-1 reply with a non-empty data
 * array fills state.adSequence and state.requestId and queues message 1 on state.dispatchHandler,
 * which DispatchSetupTask must already have built. Every other outcome reports an error to
 * listener. OkHttp calls these methods off the main thread, so errors are posted with
 * runOnUiThread.
 */
package ad.loader;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.kc.openset.OSETListener;

import app.util.AppUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class SequenceResponseCallback implements Callback {

    public final AdLoadState state;
    public final FragmentActivity activity;
    public final OSETListener listener;

    public SequenceResponseCallback(AdLoadState state, FragmentActivity activity, OSETListener listener) {
        this.state = state;
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * A network failure reports S70001.
     */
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
    public void onResponse(Call call, Response response) throws IOException {
        try {
            state.responseBody = response.body().string();
            Log.d("httpresponse", state.responseBody);
            JSONObject json = new JSONObject(state.responseBody);
            final int code = json.optInt("code");
            final String message = json.optString("message");

            if (code == 1) {
                state.adSequence = json.optJSONArray("data");
                state.requestId = json.optString("requestId");
                // The request-all tracking event fires for every code-1 reply, before the data is
                // checked.
                AppUtils.trackEvent("https://track.adplatform.example/track/event/request_all", activity, state.requestId, state.advertId, 0, "");
                if (state.adSequence != null && state.adSequence.length() != 0) {
                    // Sending from this background thread is fine; the handler runs the first
                    // round on its own Looper.
                    state.dispatchHandler.sendEmptyMessage(1);
                    return;
                }
                // Code 1 with missing or empty data reports an error code built from "S" and the
                // server code, plus the server message, the same way as any other code.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(AppUtils.newBuilder("S").append(code).toString(), message);
                    }
                });
            } else {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(AppUtils.newBuilder("S").append(code).toString(), message);
                    }
                });
            }
        } catch (JSONException e) {
            // Malformed JSON reports S71000; an IOException from reading the body is not caught
            // here and propagates out of onResponse.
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
