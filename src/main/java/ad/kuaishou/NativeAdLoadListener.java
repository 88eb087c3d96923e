/*
 * Handles the result of a native express ad request. On success it renders each returned ad and
 * lets GdtAdLoader bind event and media listeners to it, then reports one request-success event
 * and calls the ViewInserter's addViews. An empty or null list, a dead activity or a no-ad
 * callback sends the request to the FailListener instead. Events use type 5 and the tag
 * "guangdiantong".
 */
package ad.kuaishou;

import android.app.Activity;
import android.util.Log;

import ad.loader.view.ViewInserter;
import app.ads.listener.FailListener;
import app.util.AppUtils;

import com.qq.e.ads.nativ.express2.NativeExpressAD2;
import com.qq.e.ads.nativ.express2.NativeExpressADData2;
import com.qq.e.comm.util.AdError;

import java.util.List;

/**
 * 原生广告加载监听器
 * 处理广点通原生广告的加载、渲染和事件追踪
 */
public class NativeAdLoadListener implements NativeExpressAD2.AdLoadListener {

    public final Activity activity;
    public final FailListener fallback;
    public final ViewInserter callback;
    /**
     * Supplies the per-ad binding of event and media listeners. The index passed with each ad is
     * its position in the returned list.
     */
    public final GdtAdLoader adRenderer;
    public final String requestId;
    public final String advertId;

    public NativeAdLoadListener(GdtAdLoader adRenderer, Activity activity, FailListener fallback, 
            String advertId, String requestId, ViewInserter callback) {
        this.adRenderer = adRenderer;
        this.activity = activity;
        this.fallback = fallback;
        this.advertId = advertId;
        this.requestId = requestId;
        this.callback = callback;
    }

    @Override
    public void onLoadSuccess(List<NativeExpressADData2> adDataList) {
        // Checked before the list, so a destroyed or finishing activity never renders ads. This
        // fallback runs on the callback thread, not the UI thread.
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            fallback.onFail();
            return;
        }
        
        // A null or empty list is logged and falls back on the UI thread, with no tracking event.
        if (adDataList == null || adDataList.size() == 0) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.e("showInformationError", "code:A数量为0");
                    fallback.onFail();
                }
            });
            return;
        }
        
        // 遍历处理每个广告数据
        for (int i = 0; i < adDataList.size(); i++) {
            NativeExpressADData2 adData = adDataList.get(i);
            
            // 渲染广告视图
            adData.render();
            
            // 绑定广告事件监听器
            adRenderer.bindExpressAdEvents(i, adData, activity, advertId, requestId, callback);
            
            // 绑定媒体监听器
            adRenderer.bindDataMediaListener(adData, callback);
            
        }
        
        // 在UI线程中处理结果
        activity.runOnUiThread(new Runnable() {
            // The batch is reported once, then addViews is called with null rather than with any
            // of the rendered views.
            @Override
            public void run() {
                // 上报加载成功事件
                AppUtils.trackEvent("http://track.metrics.example/track/event/request_success", 
                    activity, requestId, advertId, 5, "guangdiantong");
                // 通知回调接口
                callback.addViews(null);
            }
        });
    }

    /**
     * The fallback runs first. The error code is then logged and sent as a string, with type 5
     * as on success.
     */
    @Override
    public void onNoAD(AdError error) {
        fallback.onFail();
        Log.e("showInformationError", "code:A" + error.getErrorCode() + "---message:" + error.getErrorMsg());
        // The error code becomes a string by concatenation, so code 12 is sent as "12". Nothing in
        // this callback is posted to the UI thread.
        AppUtils.trackEventWithError("http://track.metrics.example/error/log", 
            activity, requestId, advertId, 5, "guangdiantong", error.getErrorCode() + "");
    }
}
