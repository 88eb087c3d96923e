/*
 * Builds a JSON request for the product list from a map of string parameters and subscribes the
 * given RxSubscriber to the API call. Each entry is passed through TextHelper.appendEntry, which
 * also writes to a sign buffer, and the result goes into a param object. TextHelper.mediaType
 * derives the body's media type from that buffer and a root object that wraps param. The body text
 * is the param object alone.
 */
package lorrelia.create;

import android.util.Base64;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.veldevia.lorrelia.api.Api;
import com.veldevia.lorrelia.api.ApiService;
import com.veldevia.lorrelia.create.bean.SelectBean;

import app.common.util.text.TextHelper;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;

public class ProductModel implements BaseModel {
    /**
     * A null or empty map leaves param empty, so the body text is "{}".
     */
    public Subscription loadProducts(Map<String, String> map,RxSubscriber<List<SelectBean>> rxSubscriber) {
        ApiService apiService = Api.getInstance().service;
        StringBuffer sbSign = new StringBuffer();
        JSONObject jsonRoot = new JSONObject();
        JSONObject jsonParam = new JSONObject();
        if (map != null && map.size() > 0) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                Object key = entry.getKey();
                Object value = TextHelper.appendEntry(entry, sbSign, key, "=", "&");
                try {
                    // The stored value is whatever appendEntry returned, turned into a string. A
                    // put failure is printed and the loop goes on to the next entry.
                    jsonParam.put("" + key, "" + value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        try {
            jsonRoot.put("param", jsonParam);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(TextHelper.mediaType(
                sbSign,
                -1,
                Base64.DEFAULT,
                "http",
                jsonRoot,
                "httphttphttp",
                "application/json; charset=utf-8"),
                jsonParam.toString());
        // Returns the Subscription so the caller can keep or cancel it.
        return TextHelper.subscribe(apiService.productGetList(body), rxSubscriber);
    }
}
