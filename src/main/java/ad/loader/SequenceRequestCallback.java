/*
 * Parses the sequence response for an AdSequenceLoader. It writes the body, code, message, adList
 * and requestId into the loader's fields and signals its handler: message 1 when the code is 1 and
 * data is non-empty, message 2 otherwise. No UI-thread hop is needed because the handler runs the
 * follow-up on its own thread.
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

public class SequenceRequestCallback implements Callback {
    public final AdSequenceLoader loader;
    public final Activity activity;

    public SequenceRequestCallback(AdSequenceLoader loader, Activity activity) {
        this.loader = loader;
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Fixed code 70001 marks a transport failure; the handler reads the error fields when it
        // processes message 2.
        loader.errorCode = 70001;
        loader.errorMessage = "网络请求失败";
        loader.handler.sendEmptyMessage(2);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try {
            loader.responseBody = response.body().string();
            Log.d("httpresponse", loader.responseBody);
            JSONObject json = new JSONObject(loader.responseBody);
            loader.errorCode = json.optInt("code");
            loader.errorMessage = json.optString("message");

            // Code 1 with an empty list falls through to message 2 with errorCode still 1.
            if (loader.errorCode == 1) {
                loader.adList = json.getJSONArray("data");
                loader.requestId = json.optString("requestId");

                AppUtils.trackEvent("http://track.adserver.example/track/event/request_all", activity,
                        loader.requestId, loader.advertId, 5, "");

                if (loader.adList != null && loader.adList.length() != 0) {
                    loader.handler.sendEmptyMessage(1);
                    return;
                }
            }

            loader.handler.sendEmptyMessage(2);
        } catch (JSONException e) {
            e.printStackTrace();
            // 71000 marks unparsable JSON or a missing data array.
            loader.errorCode = 71000;
            loader.errorMessage = "解析失败";
            loader.handler.sendEmptyMessage(2);
        }
    }
}
