/*
 * Turns a draw-feed express ad load into a list of ad views for an ErrorListener. Each ad's video
 * and interaction events go to that same listener on the UI thread, with request-success,
 * impression and click events recorded along the way. A load error, a gone activity, an empty
 * result and a video error on any ad all end in FailListener.onFail, so one request may produce
 * more than one onFail call.
 */
package ad.kuaishou;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import ad.loader.ErrorListener;
import app.ads.listener.FailListener;
import app.common.util.text.TextHelper;
import app.util.AppUtils;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Load listener for draw-feed express ads. It wires video and interaction listeners on every ad,
 * renders each one, then passes all views to onLoad in one call.
 */
public class DrawFeedLoadListener implements TTAdNative.NativeExpressAdListener {

    public final Activity activity;
    public final String requestId;
    public final String advertId;
    public final FailListener callback;
    public final ErrorListener listener;

    public DrawFeedLoadListener(Activity activity, String requestId, String advertId, FailListener callback, ErrorListener listener){
        this.activity=activity;
        this.requestId=requestId;
        this.advertId=advertId;
        this.callback=callback;
        this.listener=listener;
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        // The activity is needed both for posting to the UI thread and for tracking. A missing,
        // destroyed or finishing one ends the request with onFail before any ad is touched.
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            callback.onFail();
            return;
        }
        // An empty or null list logs and reports onFail.
        if (list == null || list.isEmpty()) {
            Log.e("showDrawFeed_onDrawFeedAdLoad","code:B数量为0");
            callback.onFail();
            return;
        }
        // One request-success event is recorded for the whole batch, not one per ad.
        AppUtils.trackEvent("http://track.adnetwork.example/track/event/request_success",activity,requestId,advertId,6,"chuanshanjia");
        // Views are collected in list order, so an index in viewList matches the ad's position in
        // the SDK list.
        List<View> viewList = new ArrayList<>();
        for (TTNativeExpressAd ad : list) {
            // Each ad gets its own listener instance, but all of them forward to the same
            // ErrorListener. From the call alone that listener cannot tell which ad's video
            // started, paused, resumed or ended.
            ad.setVideoAdListener(new TTNativeExpressAd.ExpressVideoAdListener() {
                @Override
                public void onVideoLoad() {
                }

                @Override
                public void onVideoError(int errorCode, int extraCode) {
                    Log.e("showDrawFeed_onVideoError","code:B"+errorCode+"--message:B"+extraCode);
                    // A video error on any single ad fails the whole request through the shared
                    // FailListener. Unlike the other video callbacks, this one is not posted to
                    // the UI thread.
                    callback.onFail();
                }

                @Override
                public void onVideoAdStartPlay() {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onVideoStart();
                        }
                    });
                }

                @Override
                public void onVideoAdPaused() {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onVideoPause();
                        }
                    });
                }

                @Override
                public void onVideoAdContinuePlay() {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onVideoResume();
                        }
                    });
                }

                @Override
                public void onProgressUpdate(long current, long duration) {

                }

                @Override
                public void onVideoAdComplete() {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onVideoEnd();
                        }
                    });
                }
            });
            ad.setCanInterruptVideoPlay(true);
            ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, int type) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // the tag marks a view whose click has already been tracked
                            if (view.getTag() == null) {
                                AppUtils.trackEvent("http://track.adnetwork.example/track/event/click",activity,requestId,advertId,6,"chuanshanjia");
                                // The tag is set on the view the SDK passes in, so a second click
                                // on the same view skips tracking but still reaches onClick.
                                view.setTag("asda");
                            }
                            listener.onClick(view);
                        }
                    });
                }

                @Override
                public void onAdShow(View view, int type) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Unlike clicks, impressions are not deduplicated, so every onAdShow
                            // records another impression event.
                            AppUtils.trackEvent("http://track.adnetwork.example/track/event/imp",activity,requestId,advertId,6,"chuanshanjia");
                            listener.onShow(view);
                        }
                    });
                }

                @Override
                public void onRenderFail(View view, String message, int code) {

                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {
                }

                @Override
                public void onAdDismiss() {
                }
            });
            // getExpressAdView is read before render. The empty onRenderSuccess and onRenderFail
            // handlers leave the list unchanged, so a view whose render fails still reaches
            // onLoad.
            viewList.add(ad.getExpressAdView());
            ad.render();
        }

        // onLoad is posted once, after the loop has bound and started rendering every ad, so the
        // listener receives the complete list in one call.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listener.onLoad(viewList);
            }
        });
    }

    @Override
    public void onError(int code, String message) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the numeric code is sent to the error log. The message goes to the local
                // log only.
                AppUtils.trackEventWithError("http://track.adnetwork.example/error/log",activity,requestId,advertId,6,"chuanshanjia",TextHelper.appendToString(new StringBuilder(),code,""));
                AppUtils.appendAndLog(AppUtils.newBuilder("code:B").append(code).append("--message:B"),message,"showDrawFeed_onError");
                callback.onFail();
            }
        });
    }
}
