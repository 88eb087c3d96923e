/*
 * Maps the lifecycle of one native express ad onto ViewInserter calls, recording impression, click
 * and close events along the way. Only render success hands over the ad view itself; the other
 * events just signal state changes. Closing also destroys the ad, so nativeAd is finished after
 * onAdClosed.
 */
package ad.kuaishou;

import android.app.Activity;

import ad.loader.view.ViewInserter;
import app.util.AppUtils;

import com.qq.e.ads.nativ.express2.AdEventListener;
import com.qq.e.ads.nativ.express2.NativeExpressADData2;

public class GdtEventListener implements AdEventListener {

    public final Activity activity;
    public final String requestId;
    public final String advertId;
    public final ViewInserter callback;
    public final NativeExpressADData2 nativeAd;
    public final int index;

    public GdtEventListener(Activity activity, String requestId, String advertId, ViewInserter callback, NativeExpressADData2 nativeAd, int index) {
        this.activity = activity;
        this.requestId = requestId;
        this.advertId = advertId;
        this.callback = callback;
        this.nativeAd = nativeAd;
        this.index = index;
    }

    @Override
    public void onClick() {
        // the click is tracked only once per position and index
        if (AppUtils.getAdxIntegrationPref(activity,requestId+index).equals("")) {
            AppUtils.saveAdxPref(activity, requestId + index, "aa");
            AppUtils.trackEvent("http://track.adnetwork.example/track/event/click", activity, requestId, advertId, 5, "guangdiantong");
        }
        nativeAd.getAdView();
        callback.onAttach();
    }

    @Override
    public void onAdClosed() {
        AppUtils.trackEvent("http://track.adnetwork.example/track/event/close",activity,requestId,advertId,5,"guangdiantong");
        nativeAd.getAdView();
        callback.onDetach();
        nativeAd.destroy();
    }

    @Override
    public void onRenderFail() {
        nativeAd.getAdView();
        callback.onPause();
    }

    @Override
    public void onRenderSuccess() {
        callback.addView(nativeAd.getAdView());
    }

    @Override
    public void onExposed() {
        // Impressions are not deduplicated, so each onExposed records another event.
        AppUtils.trackEvent("http://track.adnetwork.example/track/event/imp",activity,requestId,advertId,5,"guangdiantong");
        nativeAd.getAdView();
        callback.onResume();
    }
}
