/*
 * Issues the two invite requests. fetchInviteInfo passes the query map straight to
 * teamGetInviteData. fetchInviteList turns the map into a JSON object and posts it as the
 * teamInviteList body. Both hand the service call and subscriber to TextHelper.subscribe and
 * return its Subscription.
 */
package app.mine;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.veldevia.lorrelia.api.Api;
import com.veldevia.lorrelia.api.ApiService;
import com.veldevia.lorrelia.mine.bean.GroupBean;
import com.veldevia.lorrelia.mine.bean.GroupItemBean;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.util.text.TextHelper;

import rx.Subscription;

public class InviteModel implements BaseModel {

    public Subscription fetchInviteInfo(Map<String, String> map, RxSubscriber<GroupBean> subscriber) {
        return TextHelper.subscribe(Api.getInstance().service.teamGetInviteData(map), subscriber);
    }

    public Subscription fetchInviteList(Map<String, String> map, RxSubscriber<List<GroupItemBean>> subscriber) {
        ApiService service = Api.getInstance().service;
        StringBuffer buffer = new StringBuffer();
        JSONObject object = new JSONObject();
        JSONObject params = new JSONObject();
        // copy the map entries into the JSON request body
        if (map != null && map.size() > 0) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                Object key = entry.getKey();
                // The stored value is whatever appendEntry returns for this entry, not
                // entry.getValue() itself. The "" + concatenation turns a null key or value into
                // the text null.
                Object value = TextHelper.appendEntry(entry, buffer, key, "=", "&");
                try {
                    params.put("" + key, "" + value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        try {
            object.put("param", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The posted body is params.toString(). For a map holding page=1 that is {"page":"1"}, so
        // an empty or null map posts {}.
        return TextHelper.subscribe(service.teamInviteList(RequestBody.create(TextHelper.jsonMediaType(buffer, -1, 0, "http", object,
                "httphttphttp", "application/json; charset=utf-8"), params.toString())), subscriber);
    }
}
