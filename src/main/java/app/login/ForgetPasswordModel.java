package app.login;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.veldevia.lorrelia.api.Api;

import java.util.Map;

import app.common.util.text.TextHelper;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;

public class ForgetPasswordModel implements BaseModel {


  public Subscription register(Map<String, String> maps,
                      final RxSubscriber<String> mRxSubscriber) {
    // The map goes to the service unchanged, with no JSON body.
    return TextHelper.subscribe(Api.getInstance().service.userRegister(maps), mRxSubscriber);
  }

  // 短信验证码
  public Subscription sendVerificationCode(Map<String, String> maps, final RxSubscriber<String> mRxSubscriber) {
    // sbParams follows the map's iteration order, which a HashMap leaves unspecified.
    StringBuffer sbParams = new StringBuffer();
    JSONObject root = new JSONObject();
    JSONObject param = new JSONObject();
    // A null or empty map still sends "{}".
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
    // Only param is sent. root and sbParams go to buildJsonBody, so the loop must finish first.
    String signParam = param.toString();
    MediaType mediaType = TextHelper.buildJsonBody(sbParams, -1, 0, "http", root, "httphttphttp", "application/json; charset=utf-8");
    return TextHelper.subscribe(Api.getInstance().service.verificationCodeSendCode(RequestBody.create(mediaType, signParam)), mRxSubscriber);

  }

  
 
}
