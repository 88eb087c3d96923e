/*
 * Builds request bodies and issues the permission screen's network calls through Api's service.
 * Each call is piped through RxHelper.handleResult, subscribed with the caller's subscriber, and
 * its Subscription is returned so the caller can cancel it. Uploads send a multipart map built
 * from the files. Profile and permission updates send a JSON body from buildJsonBody, and
 * fetchPermission passes its map unchanged.
 */
package app.permission;

import android.util.Log;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.veldevia.lorrelia.api.Api;
import com.veldevia.lorrelia.create.bean.SendImg;
import com.veldevia.lorrelia.mine.bean.PermissionBean;

import rx.Subscription;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PermissionModel implements BaseModel {
    /**
     * 上传文件
     *
     * @param parms      参数
     * @param files      文件
     * @param subscriber 回调
     */

    public Subscription uploadImages(Map<String, String> parms, List<File> files, RxSubscriber<List<SendImg>> subscriber) {
        // Insertion order is kept, so part i matches file i.
        LinkedHashMap<String, RequestBody> params = new LinkedHashMap<>();
        for (int i = 0; i < files.size(); i++) {           //这里的 files 是你要上传的文件
            Log.e("JPEGJPEGJPEG", "" + files.get(i));
            String  path =  files.get(i).getName();
            // With no dot, lastIndexOf gives -1 and the whole name becomes the extension, e.g.
            // "clip" yields "clip", which then counts as mp4.
            int dot = path.lastIndexOf(".");
            String  ext = path.substring(dot + 1);
            // Only the JPEG check ignores case. jpg and png must be lowercase, and anything else,
            // such as "a.PNG" or "v.mov", is treated as mp4.
            if (ext.equalsIgnoreCase("JPEG")) {
                ext = "jpeg";
            }else if (ext.equals("jpg")) {
                ext = "jpg";
            }else if (ext.equals("png")) {
                ext = "png";
            }else{
                ext = "mp4";
            }
            RequestBody requestBody;
            // Anything classed as mp4 gets a generic multipart/form-data type, while images get
            // image/<ext>.
            if (ext.equals("mp4")) {
                requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), files.get(i));
            }else{
                requestBody = RequestBody.create(MediaType.parse("image/" + ext), files.get(i));         //这里创建的请求的封装 RequestBody
            }         //添加到 RequestBody 集合中
            // The key carries a closing quote and a filename parameter, so when it is quoted as a
            // part name it reads files0";filename="a.jpg.
            params.put("files" + i + "\";filename=\"" + files.get(i).getName(), requestBody);
            Log.e("图片文件","files\";filename=\"" + files.get(i).getName());
        }
        // parms are sent as plain fields alongside the file parts.
        return Api.getInstance().service.uploadMulti(parms, params).compose(RxHelper.handleResult()).subscribe(subscriber);
    }

    /**
     * 更新头像或者昵称
     *
     * @param parms      参数
     * @param subscriber 回调
     */
    public Subscription updateProfile(Map<String, String> parms, RxSubscriber<String> subscriber) {
        return Api.getInstance().service.updateNickAndLogo(buildJsonBody(parms)).compose(RxHelper.handleResult()).subscribe(subscriber);
    }

    /**
     * 更新权限
     *
     * @param parms      参数
     * @param subscriber 回调
     */
    public Subscription updatePermission(Map<String, String> parms, RxSubscriber<String> subscriber) {
        return Api.getInstance().service.updatePermission(buildJsonBody(parms)).compose(RxHelper.handleResult()).subscribe(subscriber);
    }

    /**
     * 获取权限值
     *
     * @param parms      参数
     * @param subscriber 回调
     */
    public Subscription fetchPermission(Map<String, String> parms, RxSubscriber<PermissionBean> subscriber) {
        return Api.getInstance().service.getPermission(parms).compose(RxHelper.handleResult()).subscribe(subscriber);
    }

    /**
     * 构建body
     *
     * @param parameters 参数
     */
    public RequestBody buildJsonBody(Map<String, String> parameters) {
        // stringBuffer and json only feed the log line. json wraps params under "param", but the
        // returned body is the flat params object.
        StringBuffer stringBuffer = new StringBuffer();
        JSONObject json = new JSONObject();
        JSONObject params = new JSONObject();

        if (parameters != null && parameters.size() > 0) {
            Set<Map.Entry<String, String>> entrys = parameters.entrySet();
            for (Map.Entry<String, String> entry : entrys) {
                String key = entry.getKey();
                String value = entry.getValue();
                stringBuffer.append(key).append("=").append(value).append("&");
                try {
                    // Appending "" turns a null key or value into the text "null".
                    params.put(key + "", value + "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        try {
            json.put("param", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Drop the trailing "&" before logging the request
        if (stringBuffer.length() > 0) {
            // Removes the trailing "&", e.g. "a=1&b=2&" becomes "a=1&b=2".
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        }
        Log.e("http", "httphttphttp" + stringBuffer + json.toString());
        // For a map {nick=a} the body is {"nick":"a"}. A null or empty map yields {}.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
    }

}
