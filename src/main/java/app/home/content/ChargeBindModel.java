/*
 * Issues the charge-bind network calls through the shared Api service. Each call hands its
 * Observable and the caller's subscriber to TextHelper.subscribe and returns the Subscription.
 * bindWechat alone turns its map into a JSON request body.
 */
package app.home.content;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.veldevia.lorrelia.api.Api;
import com.veldevia.lorrelia.api.ApiService;
import com.veldevia.lorrelia.homepage.bean.ChargeBindBean;

import java.util.Map;

import app.common.util.text.TextHelper;
import rx.Subscription;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ChargeBindModel implements BaseModel {
    public Subscription bindWechat(Map<String, String> map, RxSubscriber<String> subscriber) {
        ApiService service = Api.getInstance().service;
        // sb is filled by TextHelper.appendEntry with "=" and "&" as separators, then passed only
        // to buildMediaType.
        StringBuffer sb = new StringBuffer();
        JSONObject obj = new JSONObject();
        JSONObject paramObj = new JSONObject();
        // A null or empty map skips the loop, so the body sent is "{}".
        if (map != null && map.size() > 0) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                Object key = entry.getKey();
                Object value = TextHelper.appendEntry(entry, sb, key, "=", "&");
                try {
                    // Both key and value are forced to text with + "", so a null becomes "null". A
                    // failed put is printed and the loop moves on to the next entry.
                    paramObj.put(key + "", value + "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        try {
            obj.put("param", paramObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MediaType mediaType = TextHelper.buildMediaType(sb, -1, 0, "http", obj, "httphttphttp", "application/json; charset=utf-8");
        // The body is paramObj's own JSON text; obj, which nests it under "param", only reaches
        // buildMediaType.
        return TextHelper.subscribe(service.BindWechat(RequestBody.create(mediaType, paramObj.toString())), subscriber);
    }

    /**
     * bindAliPay and getChargeBind pass the map as it is, not as a JSON body.
     */
    public Subscription bindAliPay(Map<String, String> map, RxSubscriber<String> subscriber) {
        return TextHelper.subscribe(Api.getInstance().service.oauthBindAliPay(map), subscriber);
    }

    /**
     * The emitted item is typed as ChargeBindBean, the type ChargeBindSubscriber casts to.
     */
    public Subscription getChargeBind(Map<String, String> map, RxSubscriber<ChargeBindBean> subscriber) {
        return TextHelper.subscribe(Api.getInstance().service.oauthChargeBind(map), subscriber);
    }
}
