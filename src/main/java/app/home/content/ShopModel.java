/*
 * Wraps the API calls behind the home and shop screens. Most methods pass the caller's map
 * straight to one Api service method and return the Subscription from TextHelper.subscribe, which
 * feeds the result to the given RxSubscriber. getCommentList instead builds a JSON body. It copies
 * each entry into a param object and appends it to a key=value& string, then nests param in root.
 * Both the string and root go to buildJsonBody to get the MediaType, while the body actually sent
 * is param's JSON text.
 */
package app.home.content;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.veldevia.lorrelia.api.Api;
import com.veldevia.lorrelia.homepage.bean.CityBean;
import com.veldevia.lorrelia.homepage.bean.CommentListBean;
import com.veldevia.lorrelia.homepage.bean.HomeBean;
import com.veldevia.lorrelia.homepage.bean.HomePageBean;
import com.veldevia.lorrelia.homepage.bean.ShopDetailsBean;
import com.veldevia.lorrelia.homepage.bean.UpDataBean;

import java.util.List;
import java.util.Map;

import app.common.util.text.TextHelper;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;

public class ShopModel implements BaseModel {

    // 请求详情数据
    public Subscription getDetail(String id, Map<String, String> maps,final RxSubscriber<ShopDetailsBean> mRxSubscriber) {
        // The id travels as its own argument, apart from the query map.
        return TextHelper.subscribe(Api.getInstance().service.getDetail(id, maps), mRxSubscriber);
    }

    // 请求城市
    public Subscription geoToCity(Map<String, String> maps,final RxSubscriber<CityBean> mRxSubscriber) {
        return TextHelper.subscribe(Api.getInstance().service.geoToCity(maps), mRxSubscriber);
    }

    // 请求自由设备
    public Subscription getFreeDevice(Map<String, String> maps,final RxSubscriber<String> mRxSubscriber) {
        return TextHelper.subscribe(Api.getInstance().service.getFreeDevice(maps), mRxSubscriber);
    }

    // 请求首页数据
    public Subscription getHomePage(Map<String, String> maps,final RxSubscriber<HomeBean> mRxSubscriber) {
        return TextHelper.subscribe(Api.getInstance().service.indexPage(maps), mRxSubscriber);
    }

    //请求版本更新
    public Subscription checkVersion(Map<String, String> maps,final RxSubscriber<UpDataBean> mRxSubscriber) {
        return TextHelper.subscribe(Api.getInstance().service.queryByVersionCode(maps), mRxSubscriber);
    }

    // 请求用户资料
    public Subscription getUserInfo(Map<String, String> maps,final RxSubscriber<HomePageBean> mRxSubscriber) {
        return TextHelper.subscribe(Api.getInstance().service.userGetUserInfo(maps),mRxSubscriber);
    }

    // 请求评论列表数据
    public Subscription getCommentList(Map<String, String> maps, final RxSubscriber<List<CommentListBean>> mRxSubscriber) {
        // sbParams follows the map's iteration order, which a HashMap leaves unspecified.
        StringBuffer sbParams = new StringBuffer();
        JSONObject root = new JSONObject();
        JSONObject param = new JSONObject();
        // A null or empty map skips the loop, so the body sent is the empty object {}.
        if (maps != null && maps.size() > 0) {
            for (Map.Entry<String, String> entry : maps.entrySet()) {
                Object key = entry.getKey();
                // appends key=value& to sbParams and returns the value
                Object value = TextHelper.appendParam(entry, sbParams, key, "=", "&");
                try {
                    // Both key and value are turned into Strings by concatenation, so a null value
                    // would be stored as the text "null".
                    param.put(key + "", value + "");
                } catch (JSONException e) {
                    // A failed put is only printed, and the loop goes on with the next entry.
                    e.printStackTrace();
                }
            }
        }
        try {
            root.put("param", param);
        } catch (JSONException e) {
            // If nesting fails, root lacks param, yet the request is still built and sent.
            e.printStackTrace();
        }
        // The body is param alone. root and sbParams are only handed to buildJsonBody, which must
        // run after the loop has filled them.
        String signParam = param.toString();
        MediaType mediaType = TextHelper.buildJsonBody(sbParams, -1, 0, "http", root, "httphttphttp", "application/json; charset=utf-8");
        // RequestBody.create pairs the MediaType from buildJsonBody with the param text, and the
        // Api commentList call sends it.
        return TextHelper.subscribe(Api.getInstance().service.commentList(RequestBody.create(mediaType, signParam)), mRxSubscriber);

    }
}
