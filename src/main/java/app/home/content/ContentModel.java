package app.home.content;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.veldevia.lorrelia.api.Api;
import com.veldevia.lorrelia.homepage.bean.ContentListBean;

import java.util.List;
import java.util.Map;

import app.common.util.text.TextHelper;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;

/**
 * Builds the JSON request for the content list.
 */
public class ContentModel implements BaseModel {

    // 请求内容列表数据
    public Subscription getContentList(Map<String, String> maps, final RxSubscriber<List<ContentListBean>> mRxSubscriber) {
        // sbParams follows the map's iteration order, which a HashMap leaves unspecified.
        StringBuffer sbParams = new StringBuffer();
        JSONObject root = new JSONObject();
        JSONObject param = new JSONObject();
        // A null or empty map still sends "{}" as the body.
        if (maps != null && maps.size() > 0) {
            for (Map.Entry<String, String> entry : maps.entrySet()) {
                Object key = entry.getKey();
                // appends key=value& to sbParams and returns the value
                Object value = TextHelper.appendParam(entry, sbParams, key, "=", "&");
                try {
                    // Keys and values are stored as strings; a null value becomes "null".
                    param.put(key + "", value + "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        try {
            root.put("param", param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only param is sent. root, which nests it under "param", and sbParams go to
        // buildJsonBody, so both must be complete before that call.
        String signParam = param.toString();
        MediaType mediaType = TextHelper.buildJsonBody(sbParams, -1, 0, "http", root, "httphttphttp", "application/json; charset=utf-8");
        return TextHelper.subscribe(Api.getInstance().service.getContentList(RequestBody.create(mediaType, signParam)), mRxSubscriber);

    }
}
