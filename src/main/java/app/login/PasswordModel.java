/*
 * Calls the password and registration endpoints of the shared Api service. Each method hands the
 * service call and the caller's subscriber to TextHelper.subscribe and returns the Subscription,
 * so the caller can hold or cancel it. Some methods pass the string map to the service unchanged,
 * and others first turn it into a JSON request body through encodeParams.
 */
package app.login;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.veldevia.lorrelia.api.Api;

import java.util.Iterator;
import java.util.Map;

import app.common.util.text.TextHelper;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;

public class PasswordModel implements BaseModel {

    public Subscription sendVerificationCode(Map<String, String> params, RxSubscriber<String> subscriber) {
        RequestBody json = encodeParams(params);
        return TextHelper.subscribe(Api.getInstance().service.verificationCodeSendCode(json), subscriber);
    }

    public Subscription register(Map<String, String> params, RxSubscriber<String> subscriber) {

        // Unlike sendVerificationCode, the map goes to userRegister as it is, with no JSON
        // encoding.
        return TextHelper.subscribe(Api.getInstance().service.userRegister(params), subscriber);
    }

    public Subscription updatePassword(Map<String, String> params, RxSubscriber<String> subscriber) {
        RequestBody json = encodeParams(params);
        return TextHelper.subscribe(Api.getInstance().service.userUpdatePwd(json), subscriber);
    }
    public Subscription updateLoginPassword(Map<String, String> params, RxSubscriber<String> subscriber) {
        // Like register, this sends the raw map. updatePassword sends an encoded body instead.
        return TextHelper.subscribe(Api.getInstance().service.updateLoginPassword(params), subscriber);
    }
    public Subscription setTransactionPassword(Map<String, String> params, RxSubscriber<String> subscriber) {
        RequestBody json = encodeParams(params);
        return TextHelper.subscribe(Api.getInstance().service.setTransactionPassword(json), subscriber);
    }
    /**
     * Builds the JSON body shared by the encoded calls. Every map entry becomes a string field of
     * one flat object, and a null or empty map yields the body "{}".
     */
    public RequestBody encodeParams(Map<String, String> map) {
        StringBuffer sb = new StringBuffer();
        JSONObject jsonObject = new JSONObject();
        JSONObject childJsonObject = new JSONObject();
        if(map != null && map.size() > 0) {
            Iterator iterator = map.entrySet().iterator();
            while(iterator.hasNext()) {
                Map.Entry<String, String> entry = (Map.Entry)iterator.next();
                String key = entry.getKey();
                // TextHelper.appendEntry is given the entry, the builder and the "=" and "&"
                // separators. Its return value is what gets stored in the JSON.
                Object value = TextHelper.appendEntry(entry, sb, key, "=", "&");
                try {
                    // Concatenating "" stores both key and value as strings, so a null value
                    // becomes the text "null". A put that throws is only logged, and that key is
                    // left out.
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
            // The builder and the "param" wrapper are used only as arguments to buildMediaType.
            // The body sent is the flat child object, so {phone=1} goes out as {"phone":"1"}.
            MediaType mediaType = TextHelper.buildMediaType(sb, -1, 0, "http", jsonObject, "httphttphttp", "application/json; charset=utf-8");
        return RequestBody.create(mediaType, childJsonObject.toString());
    }
}
