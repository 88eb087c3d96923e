/*
 * Loads the user's collected items. The request map is turned into a flat JSON string body, sent
 * to the collect-list endpoint of the shared Api service, and the Subscription from
 * TextHelper.subscribe is returned.
 */
package app.mine;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.veldevia.lorrelia.api.Api;
import com.veldevia.lorrelia.api.ApiService;
import com.veldevia.lorrelia.mine.bean.MyGetBean;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.common.util.text.TextHelper;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;

public class MyGetModel implements BaseModel {
    public Subscription getCollectList(Map<String, String> params, RxSubscriber<List<MyGetBean>> subscriber) {
        ApiService service = Api.getInstance().service;
        StringBuffer sb = new StringBuffer();
        JSONObject jsonObject = new JSONObject();
        JSONObject childJsonObject = new JSONObject();
        // A null or empty map skips the loop, and the body sent is "{}".
        if(params != null && params.size() > 0) {
            Iterator iterator = params.entrySet().iterator();
            while(iterator.hasNext()) {
                Map.Entry<String, String> entry = (Map.Entry)iterator.next();
                String key = entry.getKey();
                // The value stored in the JSON is what TextHelper.appendEntry returns after it is
                // given the builder and the "=" and "&" separators.
                Object value = TextHelper.appendEntry(entry, sb, key, "=", "&");
                try {
                    // Both key and value are stored as strings, so a null value becomes "null". A
                    // put that throws is logged, and that key is left out.
                    childJsonObject.put(key + "", value + "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        try {
            jsonObject.put("param", childJsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MediaType mediaType = TextHelper.buildMediaType(sb, -1, 0, "http", jsonObject, "httphttphttp", "application/json; charset=utf-8");
        // The body is childJsonObject's text, such as {"page":"1"}. The builder and the "param"
        // wrapper are used only by buildMediaType.
        return TextHelper.subscribe(service.collectList(RequestBody.create(mediaType, childJsonObject.toString())), subscriber);
    }
}
