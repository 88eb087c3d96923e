/*
 * OkHttp callback that parses an ad request's JSON reply into the owning ContentAdLoader's code,
 * message and ads fields. It then signals the outcome through the owner's handler: message 1 when
 * ads arrived, message 2 on every failure path. The fields are written before the message is sent,
 * so the handler finds them set when it runs.
 */
package ad.loader;

import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class AdRequestCallback implements Callback {

    public final ContentAdLoader owner;

    public AdRequestCallback(ContentAdLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        this.owner.code = 70001;
        this.owner.message = "网络请求失败";
        owner.handler.sendEmptyMessage(2);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try {
            String result = response.body().string();
            Log.d("httpresponse", result);
            JSONObject resultJson = new JSONObject(result);
            this.owner.code = resultJson.optInt("code");
            this.owner.message = resultJson.optString("message");
            // Only code 1 counts as success; even then, a missing or empty data array is reported
            // as failure.
            if (this.owner.code == 1) {
                this.owner.ads = resultJson.optJSONArray("data");
                if (this.owner.ads == null || this.owner.ads.length() == 0) {
                    this.owner.handler.sendEmptyMessage(2);
                } else {
                    this.owner.handler.sendEmptyMessage(1);
                }
            } else {
                this.owner.handler.sendEmptyMessage(2);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Malformed JSON is given a local error code and message in place of the server's
            // values.
            this.owner.code = 71000;
            this.owner.message = "解析失败";
            owner.handler.sendEmptyMessage(2);
        }
    }
}
