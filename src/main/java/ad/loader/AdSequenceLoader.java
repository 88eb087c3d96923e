/*
 * Loads native feed ads for a placement with the same waterfall pattern. load saves size, count
 * and the ViewInserter, and SequenceRequestCallback fills adList, requestId and the error fields
 * before messaging the handler. Message 1 walks adList from nextIndex and hands the first usable
 * entry to its network loader with nextAdListener, whose failures post message 1 again; message 2
 * is the error path. Failure endings, whether no match, an error or a closed activity, call
 * callback.refresh and report no code.
 */
package ad.loader;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import ad.kuaishou.AdManager;
import ad.kuaishou.GdtAdLoader;
import ad.kuaishou.KuaishouAdLoader;
import ad.kuaishou.NativeExpressLoadListener;
import ad.loader.view.ViewInserter;
import app.ads.listener.FailListener;
import app.util.AppUtils;
import com.kc.openset.opendsp.OpenDspManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdSequenceLoader {

    public String advertId;
    /**
     * Requested number of ads, capped at 10 by load.
     */
    public int adCount;

    public JSONArray adList;
    // 桥接回调
    public ViewInserter callback;
    //开始下一个广告index
    public int nextIndex = 0;
    // 额外轮次
    public int extraRounds = 0;
    public Activity activity;

    /**
     * Written by SequenceRequestCallback before it sends message 2; holds the server code, 70001
     * or 71000.
     */
    public int errorCode;
    public String errorMessage;
    public String responseBody;

    public int widthDp;
    public int heightDp;
    public String requestId;


    /**
     * Built when the loader is constructed, so it uses that thread's looper; all waterfall steps
     * and nextIndex updates happen there.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // On a closed activity the waterfall stops and the inserter is refreshed instead of
            // loading into it.
            if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
                callback.refresh();
                return;
            }
            switch (msg.what) {
                case 1:
                    int size = adList.length();
                    // Same cursor rule as the other loaders: size 2 and extraRounds 1 tries
                    // entries 0, 1, then 0 again.
                    while (nextIndex < size + extraRounds) {
                        JSONObject opensdkAd = adList.optJSONObject(nextIndex % size);
                        nextIndex++;
                        String adxName = opensdkAd.optString("advertisingAgency");
                        String adKey = opensdkAd.optString("key");
                        String appKey = AppUtils.getAdxIntegrationPref(activity, adxName + "_appkey");
                        String token = opensdkAd.optString("token");
                        switch (adxName) {
                            case "chuanshanjia":
                                // 穿山甲
                                if (TextUtils.isEmpty(adKey) || appKey.equals("")) {
                                    break;
                                }
                                AdManager adManager = AdManager.getInstance();
                                adManager.updateConfig(activity);
                                // 穿山甲信息流最多请求3条
                                int expressAdCount = adCount <= 3 ? adCount : 3;
                                // This network is asked for at most 3 ads: adCount 5 requests 3,
                                // adCount 2 requests 2. widthDp and heightDp are passed through
                                // px2dp to form the accepted express size.
                                AdSlot slot = new AdSlot.Builder().setCodeId(adKey).setSupportDeepLink(true)
                                        .setExpressViewAcceptedSize(AppUtils.px2dp(activity, widthDp), AppUtils.px2dp(activity, heightDp))
                                        .setImageAcceptedSize(640, 320).setAdCount(expressAdCount).build();
                                AppUtils.trackEvent("http://track.adserver.example/track/event/request", activity, requestId, advertId, 5, "chuanshanjia");
                                TTAdSdk.getAdManager().createAdNative(activity)
                                        .loadNativeExpressAd(slot, new NativeExpressLoadListener(adManager, activity, requestId, advertId, nextAdListener, callback));
                                return;
                            case "kuaishou":
                                // 快手
                                if (TextUtils.isEmpty(adKey) || appKey.equals("")) {
                                    break;
                                }
                                KuaishouAdLoader.getInstance().loadFeedAd(activity, advertId, requestId, adKey, adCount, callback, nextAdListener);
                                return;
                            case "guangdiantong":
                                // 广点通
                                if (TextUtils.isEmpty(adKey) || appKey.equals("")) {
                                    break;
                                }
                                // The token picks the express loader: only information2.0 selects
                                // loadExpressAd2, and any other value, including an empty token,
                                // takes loadExpressAd.
                                if (token != null && token.equals("information2.0")) {
                                    GdtAdLoader.getInstance().loadExpressAd2(activity, advertId, requestId, widthDp, heightDp, adCount, adKey, callback, nextAdListener);
                                } else {
                                    GdtAdLoader.getInstance().loadExpressAd(activity, advertId, requestId, widthDp, heightDp, adCount, adKey, callback, nextAdListener);
                                }

                                return;
                            case "opendsp":
                                // opendsp
                                if (TextUtils.isEmpty(adKey) || appKey.equals("")) {
                                    break;
                                }
                                // Unlike the other calls this one takes only the width and passes
                                // requestId before advertId.
                                OpenDspManager.getInstance().showInformation(activity, requestId, advertId, widthDp, adKey, adCount, callback, nextAdListener);
                                return;
                        }
                    }
                    // No entry is left to try, so the inserter is refreshed with no error code.
                    callback.refresh();
                    break;
                // Failure path from SequenceRequestCallback: transport error, a code other than 1,
                // an empty list or unparsable JSON.
                case 2:
                    AppUtils.newBuilder("S").append(errorCode).toString();
                    callback.refresh();
                    break;
            }
        }
    };
    /**
     * Given to each network loader; onFail may come from any thread and is moved onto the handler
     * by the message.
     */
    public FailListener nextAdListener = new FailListener() {
        @Override
        public void onFail() {
            handler.sendEmptyMessage(1);
        }
    };


    /**
     * Resets only nextIndex; extraRounds keeps its value, and adList keeps the previous list until
     * the response replaces it.
     */
    synchronized public void load(Activity activity, int widthDp, int heightDp, String advertId, int adCount, ViewInserter callback) {
        this.activity = activity;
        this.callback = callback;
        this.widthDp = widthDp;
        this.heightDp = heightDp;
        this.advertId = advertId;
        this.nextIndex = 0;

        // Caps the count: 15 becomes 10, 4 stays 4.
        if (adCount <= 10) {
            this.adCount = adCount;
        } else {
            this.adCount = 10;
        }

        Map<String, Object> adSequenceMap = new HashMap<String, Object>();
        adSequenceMap.put("appKey", AppUtils.appId);
        adSequenceMap.put("advertId", advertId);
        // The callback holds this loader and writes the parsed result into its fields before
        // signalling the handler.
        AppUtils.postJson(activity, "http://api.adserver.example/ad/sdk/sequence", adSequenceMap, new SequenceRequestCallback(this, activity));
    }



}
