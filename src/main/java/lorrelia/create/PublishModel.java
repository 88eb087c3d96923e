/*
 * Turns publishing data into network calls. uploadImages sends files as multipart parts.
 * createContent and sendComment share buildRequestBody to wrap a string map in JSON. Each method
 * passes the API observable and the caller's subscriber to TextHelper.subscribe and returns the
 * Subscription.
 */
package lorrelia.create;

import android.util.Base64;
import android.util.Log;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.veldevia.lorrelia.api.Api;
import com.veldevia.lorrelia.create.bean.SendImg;

import app.common.util.text.TextHelper;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;

public class PublishModel implements BaseModel {
    /**
     * Parts are put into a LinkedHashMap in list order, so they are sent in that order. An empty
     * list sends only map. A null list throws at size().
     */
    public Subscription uploadImages(Map<String, String> map, List<File> input, final RxSubscriber<List<SendImg>> rxSubscriber) {
        LinkedHashMap<String, RequestBody> imgs = new LinkedHashMap<>();
        for (int i = 0; i < input.size(); i++) {
            // Logs each file before its part is built.
            Log.e("JPEGJPEGJPEG", TextHelper.newBuilder("").append(input.get(i)).toString());
            String fileName = input.get(i).getName();
            // For a name with no dot, lastIndexOf gives -1 and substring(0) keeps the whole name.
            int dotIndex = fileName.lastIndexOf(".");
            String mPhotoName = input.get(i).getName().substring(dotIndex + 1);
            // "a.JPEG" and "d.jpeg" are sent as image/jpeg, "b.jpg" as image/jpg and "c.png" as
            // image/png. Anything else, such as "e", goes down the mp4 branch.
            if (mPhotoName.equalsIgnoreCase("JPEG")) {
                mPhotoName = "jpeg";
            } else if (mPhotoName.equals("jpg")) {
                mPhotoName = "jpg";
            } else if (mPhotoName.equals("png")) {
                mPhotoName = "png";
            } else {
                // Only the jpeg check ignores case, so "B.JPG" or "C.PNG" also lands here.
                mPhotoName = "mp4";
            }
            RequestBody imgBody;
            // The mp4 label only selects the generic multipart/form-data type. Every other label
            // becomes image/<label>, for example image/png.
            if (mPhotoName.equals("mp4")) {
                imgBody = RequestBody.create(MediaType.parse("multipart/form-data"), input.get(i));
            }else {
                imgBody = RequestBody.create(MediaType.parse("image/" + mPhotoName), input.get(i));
            }
            // The part key is built by TextHelper.indexedBuilder from "files", the index i and a
            // filename separator, then the file's name. The line below logs the same key form
            // without the index.
            imgs.put(TextHelper.indexedBuilder("files", i, "\";filename=\"").append(input.get(i).getName()).toString(), imgBody);
            Log.e("图片文件","files\";filename=\"" + input.get(i).getName());
        }


        //获取接口信息
        return TextHelper.subscribe(Api.getInstance().service.uploadMulti(map,imgs), rxSubscriber);
    }

    /**
     * Posts the map as a JSON body from buildRequestBody. The subscriber receives the server's
     * reply as a String.
     */
    public Subscription createContent(Map<String, String> map, RxSubscriber<String> rxSubscriber) {
        return TextHelper.subscribe(Api.getInstance().service.contentCreate(buildRequestBody(map)), rxSubscriber);
    }

    /**
     * Builds the body the same way as createContent but sends it to the comment endpoint.
     */
    public Subscription sendComment(Map<String, String> map, RxSubscriber<String> rxSubscriber) {
        return TextHelper.subscribe(Api.getInstance().service.doComment(buildRequestBody(map)), rxSubscriber);
    }

    // ********************************** Function *************************************** //
    public RequestBody buildRequestBody(Map<String, String> map) {
        // Each entry goes through TextHelper.appendEntry, which also fills the sign buffer, and
        // the result lands in param. A null or empty map yields the body text "{}".
        StringBuffer sbSign = new StringBuffer();
        JSONObject jsonRoot = new JSONObject();
        JSONObject jsonParam = new JSONObject();
        if (map != null && map.size() > 0) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                Object key = entry.getKey();
                Object value = TextHelper.appendEntry(entry, sbSign, key, "=", "&");
                try {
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
        // The media type comes from the sign buffer and the root object that wraps param. The body
        // text is param alone.
        return RequestBody.create(TextHelper.mediaType(
                sbSign,
                -1,
                Base64.DEFAULT,
                "http",
                jsonRoot,
                "httphttphttp",
                "application/json; charset=utf-8"),
                jsonParam.toString());
    }
}
