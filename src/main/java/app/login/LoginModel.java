package app.login;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.veldevia.lorrelia.api.Api;
import com.veldevia.lorrelia.login.bean.LoginHomePageBean;

import java.util.Map;

import app.common.util.text.TextHelper;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;

/**
 * Both login calls send a body from buildRequestBody.
 */
public class LoginModel implements BaseModel {

    // 用户登录
    public Subscription loginWithPassword(
            Map<String, String> maps,
            final RxSubscriber<LoginHomePageBean> mRxSubscriber) {
        return TextHelper.subscribe(Api.getInstance().service.UserLogin(buildRequestBody(maps)), mRxSubscriber);
    }


    public Subscription loginWithAlipay(
            Map<String, String> maps,
            final RxSubscriber<LoginHomePageBean> mRxSubscriber) {
        return TextHelper.subscribe(Api.getInstance().service.alipayLogin(buildRequestBody(maps)), mRxSubscriber);
    }


    /**
     * 构建请求体
     */
    public RequestBody buildRequestBody(Map<String, String> maps) {
        // sbParams follows the map's iteration order, which a HashMap leaves unspecified.
        StringBuffer sbParams = new StringBuffer();
        JSONObject root = new JSONObject();
        JSONObject param = new JSONObject();
        // A null or empty map still yields "{}".
        if (maps != null && maps.size() > 0) {
            for (Map.Entry<String, String> entry : maps.entrySet()) {
                Object key = entry.getKey();
                // appends key=value& to sbParams and returns the value
                Object value = TextHelper.appendParam(entry, sbParams, key, "=", "&");
                try {
                    // Values are stringified, so a null one is sent as "null".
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
        String signParam = param.toString();
        MediaType mediaType = TextHelper.buildJsonBody(sbParams, -1, 0, "http", root, "httphttphttp", "application/json; charset=utf-8");
        // Only the param JSON becomes the body, under the MediaType from buildJsonBody. root and
        // sbParams feed that call and must be filled first.
        return RequestBody.create(mediaType, signParam);
    }


}
