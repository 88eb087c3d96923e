/*
 * Handles interaction and render events for each native express ad that NativeExpressLoadListener
 * loaded, and maps them to ViewInserter calls on the UI thread. A click goes to onAttach, a show
 * to onResume, a render failure to onPause and a render success to addView. Click tracking is
 * deduplicated through a preference keyed by requestId and the view's tag. Impressions are tracked
 * on every onAdShow. All tracking uses type 5.
 */
package ad.kuaishou;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import ad.loader.view.ViewInserter;
import app.util.AppUtils;

public class InformationInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    public final Activity activity;
    public final String requestId;
    public final String advertId;
    public final ViewInserter listener;

    public InformationInteractionListener(Activity activity, String requestId, String advertId,  ViewInserter listener){
        this.activity = activity;
        this.requestId = requestId;
        this.advertId = advertId;
        this.listener = listener;
    }

    @Override
    public void onAdClicked(View view, int type) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // the click is tracked only once per ad view
                String clickMark = AppUtils.getAdxIntegrationPref(activity, requestId+view.getTag().toString());
                // The key is requestId plus the view's tag, which NativeExpressLoadListener sets to
                // the ad's index. A view without a tag throws here. The same index in a later load
                // for this requestId reuses the same key.
                if(clickMark.equals("")){
                    // The marker is saved before tracking, so a second click on the same view
                    // finds it and skips the tracking call.
                    AppUtils.saveAdxPref(activity,requestId+view.getTag().toString(),"aa");
                    AppUtils.trackEvent("http://track.adserver.example/track/event/click", activity, requestId, advertId, 5, "chuanshanjia");
                }
                // onAttach runs on every click, whether or not the click was tracked.
                listener.onAttach();
            }
        });
    }

    @Override
    public void onAdShow(View view, int type) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Impressions are not deduplicated, unlike clicks, so each onAdShow sends its own
                // tracking event.
                AppUtils.trackEvent("http://track.adserver.example/track/event/imp", activity, requestId, advertId, 5, "chuanshanjia");
                listener.onResume();

            }
        });
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppUtils.appendAndLog(AppUtils.newBuilder("code:B").append(code).append("---message--"), msg, "showInformationError");
                // After a failed render the ViewInserter gets onPause and never receives this view
                // through addView.
                listener.onPause();
            }
        });

    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each successfully rendered view is also passed on by itself here, besides the
                // list that NativeExpressLoadListener hands to addViews.
                listener.addView(view);
            }
        });

    }
}
