/*
 * Runs the two transfer steps. checkBeforeTransfer passes the map to beforeTransfer.
 * submitTransfer builds a JSON object from the map and posts it as the transfer body. Both go
 * through TextHelper.subscribe and return its Subscription.
 */
package app.mine;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.veldevia.lorrelia.api.Api;
import com.veldevia.lorrelia.api.ApiService;
import com.veldevia.lorrelia.mine.bean.TramsferBean;

import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.util.text.TextHelper;

import rx.Subscription;

public class TransferModel implements BaseModel {

    public Subscription checkBeforeTransfer(Map<String,String> data, RxSubscriber<TramsferBean> subscriber){
        return TextHelper.subscribe(Api.getInstance().service.beforeTransfer(data),subscriber);
    }

    public Subscription submitTransfer(Map<String,String> data, RxSubscriber<String> subscriber){
        ApiService service = Api.getInstance().service;
        StringBuffer buffer = new StringBuffer();
        JSONObject object = new JSONObject();
        JSONObject params = new JSONObject();
        // copy the map entries into the JSON request body
        if (data != null && data.size() > 0) {
            for (Map.Entry<String, String> entry : data.entrySet()) {
                Object key = entry.getKey();
                // The stored value is whatever appendEntry returns for this entry, not
                // entry.getValue() itself. The "" + concatenation turns a null key or value into
                // the text null.
                Object value = TextHelper.appendEntry(entry, buffer, key, "=", "&");
                try {
                    params.put("" + key, "" + value);
                } catch (JSONException e) {
                    // A failed put is logged, that entry is dropped from the body, and the
                    // remaining entries are still copied.
                    e.printStackTrace();
                }
            }
        }
        try {
            object.put("param", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The posted body is params.toString(), not the object that wraps it under param. For
        // example, a map holding amount=10 posts {"amount":"10"}, and an empty or null map posts
        // {}.
        return TextHelper.subscribe(service.transfer(RequestBody.create(TextHelper.jsonMediaType(buffer, -1, 0, "http", object,
                "httphttphttp", "application/json; charset=utf-8"), params.toString())),subscriber);
    }
}
