package ad.kuaishou;

import android.app.Activity;
import android.util.Log;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import ad.loader.view.ViewInserter;
import app.ads.listener.FailListener;
import app.util.AppUtils;

/**
 * Receives the results of one express ad request. Views go to the inserter, and failures are
 * reported through failCallback.
 */
public class ExpressAdHandler implements NativeExpressAD.NativeExpressADListener {
    public final GdtAdLoader renderer;
    public final Activity activity;
    public final FailListener failCallback;
    public final ViewInserter adListener;
    public final String requestId;
    public final String advertId;

    public ExpressAdHandler(GdtAdLoader renderer, Activity activity, FailListener failCallback, ViewInserter adListener, String requestId, String advertId) {
        this.renderer = renderer;
        this.activity = activity;
        this.failCallback = failCallback;
        this.adListener = adListener;
        this.requestId = requestId;
        this.advertId = advertId;
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        // If the activity is gone, failure is reported right away on the calling thread, with no
        // UI work.
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            failCallback.onFail();
            return;
        }

        // A null or empty list counts as a failure and is reported on the UI thread.
        if (list==null||list.size()==0){
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.e("showInformationError", "code:A数量为0");
                    failCallback.onFail();
                }
            });
            return;
        }
        List<android.view.View> views = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            NativeExpressADView adItem = list.get(i);
            // A media listener is bound before render only for items whose pattern type is 2.
            if(adItem.getBoundData().getAdPatternType() == 2){
                renderer.bindExpressMediaListener(activity,adItem,adListener);
            }
            adItem.render();
            // The tag is the item's list index as a string, such as "0" or "1". onADClicked
            // appends it to requestId to build a preference key.
            adItem.setTag(""+i);
            views.add(adItem);
        }
        // Tracking and handing the views to the inserter both run on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                AppUtils.trackEvent("http://track.analytics.example/track/event/request_success",activity,requestId,
                        advertId,5,"guangdiantong");
                adListener.addViews(views);
            }
        });
    }

    @Override
    public void onADClicked(NativeExpressADView adItem) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // The click is tracked once per key. With requestId "p1" and tag "0", the key is
                // "p10". The first click stores a non-empty value under it, so later clicks skip
                // tracking. onAttach still runs on every click.
                if (AppUtils.getAdxIntegrationPref(activity,requestId+adItem.getTag().toString()).equals("")){

                    AppUtils.saveAdxPref(activity,requestId+adItem.getTag().toString(),"aa");

                    AppUtils.trackEvent("http://track.analytics.example/track/event/click",activity,requestId,advertId,
                            5,"guangdiantong");
                }
                adListener.onAttach();
            }
        });
    }

    @Override
    public void onADCloseOverlay(NativeExpressADView adView) {
    }

    /**
     * 广告曝光回调
     */
    @Override
    public void onADExposure(NativeExpressADView adView) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppUtils.trackEvent("http://track.analytics.example/track/event/imp",activity,requestId,advertId,
                        5,"guangdiantong");
                adListener.onResume();
            }
        });
    }

    @Override
    public void onADLeftApplication(NativeExpressADView adView) {
    }

    @Override
    public void onADOpenOverlay(NativeExpressADView adView) {
    }

    /**
     * This callback will be triggered when the ad gets closed.
     */
    @Override
    public void onADClosed(final NativeExpressADView nativeExpressADView) {
        // The view is destroyed only after tracking and onDetach have run.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppUtils.trackEvent("http://track.analytics.example/track/event/close",activity,requestId,advertId,
                        5,"guangdiantong");
                adListener.onDetach();
                nativeExpressADView.destroy();
            }
        });
    }

    /**
     * This callback will be triggered when the ad gets rendered successfully.
     */
    @Override
    public void onRenderSuccess(NativeExpressADView adItem) {

        // This runs on the caller's thread. Most other callbacks here post to the UI thread.
        adListener.addView(adItem);
    }


    /**
     * This callback will be triggered when the ad gets rendered failed.
     */
    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // A render failure only pauses through the inserter. failCallback is not called.
                adListener.onPause();
            }
        });

    }

    @Override
    public void onNoAD(final AdError error) {
        // The error code is sent as a string with type 5, as the success events.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                AppUtils.trackEventWithError("http://track.analytics.example/error/log",activity,requestId,advertId,
                        5,"guangdiantong",""+error.getErrorCode());
                Log.e("showInformationError", "code:A" + error.getErrorCode() + "---message:" + error.getErrorMsg());
                failCallback.onFail();
            }
        });
    }
}
