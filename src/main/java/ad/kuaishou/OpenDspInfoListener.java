/*
 * Relays native feed-ad events to a ViewInserter and a FailListener. Each callback that does work
 * posts to the activity's UI thread and tracks under type code 5 with source tag "opendsp".
 * loadSuccess tags each returned view with its list index. onClick later reads that tag to build a
 * per-view preference key that limits click tracking, so a view must come through loadSuccess
 * before a click on it can be handled.
 */
package ad.kuaishou;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.od.util.ODInformationListener;

import java.util.List;

import app.ads.listener.FailListener;
import ad.loader.view.ViewInserter;
import app.util.AppUtils;

public class OpenDspInfoListener implements ODInformationListener {
    public final Activity activity;
    public final String requestId;
    public final String advertId;
    public final ViewInserter nativeCallback;
    public final FailListener failCallback;

    public OpenDspInfoListener(Activity activity, String requestId, String advertId, ViewInserter nativeCallback, FailListener failCallback) {
        this.activity = activity;
        this.requestId = requestId;
        this.advertId = advertId;
        this.nativeCallback = nativeCallback;
        this.failCallback = failCallback;
    }

    @Override
    public void loadSuccess(final List<View> views) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppUtils.trackEvent("http://stats.example/track/event/request_success", activity, requestId, advertId, 5, "opendsp");
                for (int i = 0; i < views.size(); i++) {
                    // The tag is the index as text, so the third view gets "2"; onClick builds its
                    // preference key from it.
                    views.get(i).setTag(i + "");
                }
                nativeCallback.addViews(views);
            }
        });
    }

    @Override
    public void onError(final String code, final String message) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The code is sent as text to the error log endpoint and to the Android log before
                // the failure is reported.
                AppUtils.trackEventWithError("http://stats.example/error/log", activity, requestId, advertId, 5, "opendsp", code + "");
                Log.e("showInformationError", "code:S" + code + "--message:" + message);
                failCallback.onFail();
            }
        });
    }

    @Override
    public void onVideoPlayError(View view, String code, String message) {

    }

    @Override
    public void onShow(View view) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppUtils.trackEvent("http://stats.example/track/event/imp", activity, requestId, advertId, 5, "opendsp");
                // An impression is tracked and then the inserter's onResume is called.
                nativeCallback.onResume();
            }
        });
    }

    @Override
    public void onClick(final View view) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // a click is tracked only once per view
                if (AppUtils.getAdxIntegrationPref(activity, requestId + view.getTag().toString()).equals("")) {
                    // The key is requestId followed by the view's tag: for requestId "r7" and the
                    // view tagged "2", the key is "r72". Storing a non-empty value here makes any
                    // later click on that view skip tracking.
                    AppUtils.saveAdxPref(activity, requestId + view.getTag().toString(), "aa");
                    AppUtils.trackEvent("http://stats.example/track/event/click", activity, requestId, advertId, 5, "opendsp");
                }
                // onAttach runs on every click, whether or not the click was tracked.
                nativeCallback.onAttach();
            }
        });
    }

    @Override
    public void onClose(final View view) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppUtils.trackEvent("http://stats.example/track/event/close", activity, requestId, advertId, 5, "opendsp");
                // A close is tracked each time and then the inserter's onDetach is called.
                nativeCallback.onDetach();
            }
        });
    }
}
