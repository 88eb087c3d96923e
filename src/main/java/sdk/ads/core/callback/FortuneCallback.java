/*
 * Runs on the HTTP client's callback thread and never touches views itself. It parses the answer,
 * stores a freshly built constellation on the page, and signals the page's handlers, which do the
 * showing.
 */
package sdk.ads.core.callback;

import android.os.Message;

import com.kc.openset.activity.OSETConstellatoryDetailsActivity;

import sdk.ads.core.bean.ConstellationInfo;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answer of /constellation/fortune ({code, message, data}, code 1 = found): the fortune goes
 * into the page's constellation and its updateHandler shows it; any failure goes to its
 * errorHandler as text.
 */
public class FortuneCallback implements Callback {
    public final OSETConstellatoryDetailsActivity activity;

    public FortuneCallback(OSETConstellatoryDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        sendError("网络请求失败");
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try {
            JSONObject json = new JSONObject(response.body().string());
            // optInt gives 0 for a missing code, so an answer without one counts as a failure,
            // with an empty message if none is given.
            if (json.optInt("code") != 1) {
                sendError(json.optString("message"));
                return;
            }
            // getJSONObject throws when data is absent or is not an object, and that lands in the
            // parse-failure branch.
            JSONObject data = json.getJSONObject("data");
            // A new object is built from the page's name and picture each time, so no field of an
            // earlier fortune survives.
            ConstellationInfo info = new ConstellationInfo(activity.constellationName, activity.imageRes);
            info.allNum = data.optString("allNum");
            info.workNum = data.optString("workNum");
            info.moneyNum = data.optString("moneyNum");
            info.loveNum = data.optString("loveNum");
            info.color = data.optString("color");
            info.summary = data.optString("summary");
            info.luckyNumber = data.optInt("luckyNumber");
            // Stored before the signal is sent, so the handler finds the new fortune when it runs.
            activity.constellation = info;
            activity.updateHandler.sendEmptyMessage(1);
        } catch (JSONException e) {
            sendError("解析数据失败");
        }
    }

    public void sendError(String text) {
        // The text travels in obj; what is left at 0.
        Message msg = new Message();
        msg.obj = text;
        activity.errorHandler.sendMessage(msg);
    }
}
