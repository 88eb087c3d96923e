/*
 * Wraps the contract and device network calls. Each method gets an observable from
 * Api.getInstance().service and hands it, with the caller's subscriber, to TextHelper.subscribe.
 * It returns the resulting Subscription so the caller can keep track of it. Only
 * updateDeviceStatus sends a JSON body, built by getRequestBody from the parameter map; the other
 * calls pass the map itself.
 */
package com.veldevia.lorrelia.contract.mvp;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.veldevia.lorrelia.api.Api;
import com.veldevia.lorrelia.contract.ContractListBean;

import app.common.util.text.TextHelper;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;

public class ContractModel implements BaseModel {

    /**
     * 把参数转成JSON请求体
     */
    public RequestBody getRequestBody(Map<String, String> params) {
        // sbSign is passed to every appendParam call and then to mediaType, but its text never
        // goes into the request body.
        StringBuffer sbSign = new StringBuffer();
        JSONObject jsonRoot = new JSONObject();
        JSONObject jsonParam = new JSONObject();
        if (null != params && params.size() > 0) {
            Iterator<Entry<String, String>> it = params.entrySet().iterator();
            while (it.hasNext()) {
                Entry<String, String> entry = it.next();
                String key = entry.getKey();
                // The value written to JSON is whatever appendParam returns, not entry.getValue()
                // itself; "" + value turns a null return into the text "null".
                Object value = TextHelper.appendParam(entry, sbSign, key, "=", "&");
                try {
                    jsonParam.put("" + key, "" + value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        try {
            // jsonRoot nests the parameters under "param" and is only handed to mediaType; the
            // body below is built from jsonParam.
            jsonRoot.put("param", jsonParam);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        okhttp3.MediaType mediaType = TextHelper.mediaType(sbSign, -1, 0, "http", jsonRoot, "httphttphttp", "application/json; charset=utf-8");
        // With null or empty params the loop is skipped and the body is the empty JSON object {}.
        return RequestBody.create(mediaType, jsonParam.toString());
    }

    /**
     * 合同列表
     */
    public Subscription deviceList(Map<String, String> params, RxSubscriber<List<ContractListBean>> subscriber) {
        return TextHelper.subscribe(Api.getInstance().service.deviceList(params), subscriber);
    }

    /**
     * 设备购买
     */
    public Subscription buyDevice(Map<String, String> params, RxSubscriber<String> subscriber) {
        return TextHelper.subscribe(Api.getInstance().service.buyDevice(params), subscriber);
    }


    /**
     * 更新设备状态
     */
    public Subscription updateDeviceStatus(Map<String, String> params, RxSubscriber<String> subscriber) {
        // This is the only request here whose map is first turned into a JSON body by
        // getRequestBody.
        return TextHelper.subscribe(Api.getInstance().service.updateDeviceStatus(getRequestBody(params)), subscriber);
    }


    /**
     * 用户合同列表
     */
    public Subscription userDeviceList(String id, Map<String, String> params, RxSubscriber<List<ContractListBean>> subscriber) {
        // id is sent to the service separately from the query map.
        return TextHelper.subscribe(Api.getInstance().service.userDeviceList(id,params), subscriber);
    }
}
