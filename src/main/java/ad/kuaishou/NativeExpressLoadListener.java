/*
 * Receives the result of a native express ad load and prepares each returned ad for display. For
 * each ad it binds the information listeners through AdManager, starts rendering, tags the view
 * with its index and collects it. Then, on the UI thread, it tracks request success and passes all
 * views to the ViewInserter in one call. Load errors are tracked with the SDK code, logged and
 * sent to callback.onFail on the UI thread.
 */
package ad.kuaishou;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.List;

import ad.loader.view.ViewInserter;
import app.ads.listener.FailListener;
import app.util.AppUtils;

public class NativeExpressLoadListener implements TTAdNative.NativeExpressAdListener {
    public final AdManager adManager;
    public final Activity activity;
    public final String requestId;
    public final String advertId;
    public final FailListener callback;
    public final ViewInserter listener;

    public NativeExpressLoadListener(AdManager adManager, Activity activity, String requestId, String advertId, FailListener callback, ViewInserter listener){
        this.adManager = adManager;
        this.activity = activity;
        this.requestId = requestId;
        this.advertId = advertId;
        this.callback = callback;
        this.listener = listener;
    }

    @Override
    public void onError(int code, String message) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // code+"" sends the int as its decimal text, so code 123 is sent as "123".
                AppUtils.trackEventWithError("http://track.adserver.example/error/log", activity, requestId, advertId, 5, "chuanshanjia", code+"");
                AppUtils.appendAndLog(AppUtils.newBuilder("code:B").append(code).append("--message:B"), message, "NativeExpressAdListener");
                callback.onFail();

            }
        });
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // An empty or null list logs and reports callback.onFail; the listener is not called.
        if(ads==null || ads.size()==0){
            Log.e("showInformationError", "code:B数量为0");
            callback.onFail();
            return;
        }
        final List<View> views = new ArrayList<View>();
        // For three ads the tags are "0", "1" and "2", giving click keys requestId+"0" through
        // requestId+"2".
        for(int i=0; i<ads.size(); i++){

            // Binding comes before render() so InformationInteractionListener is attached when the
            // render result is delivered.
            adManager.bindInformationListeners(activity, requestId, advertId, ads.get(i), listener);
            ads.get(i).render();
            // the index tag identifies the view when a click is tracked
            ads.get(i).getExpressAdView().setTag(i+"");
            views.add(ads.get(i).getExpressAdView());
        }
        // Tracking and addViews run only after the loop has bound, rendered and tagged every ad in
        // the list.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppUtils.trackEvent("http://track.adserver.example/track/event/request_success", activity, requestId, advertId, 5, "chuanshanjia");
                listener.addViews(views);
            }
        });
    }
}
