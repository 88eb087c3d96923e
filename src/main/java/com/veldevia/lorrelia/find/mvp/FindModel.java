/*
 * Makes the network calls for the find feature. Each method takes the request of the same name
 * from the shared Api service and hands it, with the caller's RxSubscriber, to
 * TextHelper.subscribe. It then returns the resulting Subscription so the caller can keep track of
 * it. Most methods pass the id and option map straight to the service. findList alone first turns
 * its map into a JSON request body with getRequestBody.
 */
package com.veldevia.lorrelia.find.mvp;

import com.google.gson.JsonObject;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.veldevia.lorrelia.api.Api;
import com.veldevia.lorrelia.find.FindCategoryListBean;
import com.veldevia.lorrelia.find.FindDetailsBean;
import com.veldevia.lorrelia.find.FindListBean;
import com.veldevia.lorrelia.find.FindTopListBean;

import app.common.util.text.TextHelper;

import rx.Subscription;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class FindModel implements BaseModel {

    public Subscription findDetail(String  id, Map<String, String> options, RxSubscriber<FindDetailsBean> rxSubscriber ){
        return  TextHelper.subscribe( Api.getInstance().service.findDetail( id,options ), rxSubscriber );
    }

    public Subscription doCollect(String  id, Map<String, String> options, RxSubscriber<String> rxSubscriber ){
        return  TextHelper.subscribe( Api.getInstance().service.doCollect( id,options ), rxSubscriber );
    }

    public Subscription cancelCollect(String  id, Map<String, String> options, RxSubscriber<String> rxSubscriber ){
        return  TextHelper.subscribe( Api.getInstance().service.cancelCollect( id,options ), rxSubscriber );
    }

    public Subscription doLike(String  id, Map<String, String> options, RxSubscriber<String> rxSubscriber ){
        return  TextHelper.subscribe( Api.getInstance().service.doLike( id, options ), rxSubscriber );
    }

    public Subscription cancelLike(String  id, Map<String, String> options, RxSubscriber<String> rxSubscriber ){
        return  TextHelper.subscribe( Api.getInstance().service.cancelLike( id, options ), rxSubscriber );
    }

    /**
     * This is the only request that takes just an id, with no option map.
     */
    public Subscription isLike(Integer id, RxSubscriber<JsonObject> rxSubscriber ){
        return  TextHelper.subscribe( Api.getInstance().service.isLike( id ), rxSubscriber );
    }

    public Subscription findList(Map<String, String> options, RxSubscriber<List<FindListBean>> rxSubscriber ){
        // The list query is posted as a JSON body instead of as a plain option map like the other
        // requests.
        return  TextHelper.subscribe( Api.getInstance().service.findList(getRequestBody(options)), rxSubscriber );
    }

    public Subscription findTopList(Map<String, String> options, RxSubscriber<List<FindTopListBean>> rxSubscriber ){
        return  TextHelper.subscribe( Api.getInstance().service.findTopList( options ), rxSubscriber );
    }

    public Subscription categoryList(Map<String, String> options, RxSubscriber<List<FindCategoryListBean>> rxSubscriber ){
        return  TextHelper.subscribe( Api.getInstance().service.categoryList( options ), rxSubscriber );
    }


    /**
     * 上传键值对json
     * @param map
     * @return RequestBody
     */
    public RequestBody getRequestBody(Map<String, String> map) {
        StringBuffer buffer = new StringBuffer();
        JSONObject json = new JSONObject();
        JSONObject jsonParam = new JSONObject();
        // A null or empty map skips the loop, leaving jsonParam empty so the body sent is "{}".
        if (map != null && map.size() > 0) {
            String key = null;
            Object value = null;
            for (Map.Entry<String, String> entry : map.entrySet()) {
                key = entry.getKey();
                // appendEntry also writes into buffer, using "=" and "&" as separators. Its return
                // value, not the entry's value directly, is what goes into the JSON.
                value = TextHelper.appendEntry(entry, buffer, key, "=", "&");
                try {
                    // Both key and value are stored as strings. A JSONException only prints its
                    // trace and leaves that key out, and the loop carries on with the next entry.
                    jsonParam.put(key + "", value + "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        try {
            // Wraps the parameters under "param"; a failure here only prints a trace.
            json.put("param", jsonParam);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MediaType mediaType = TextHelper.buildMediaType(buffer, -1, 0, "http", json, "httphttphttp", "application/json; charset=utf-8");
        // The body is the flat jsonParam object; json, with its "param" wrapper, is only handed to
        // buildMediaType.
        return RequestBody.create(mediaType, jsonParam.toString());
    }

}
