/*
 * Receives the unified native ad results for the draw feed that GdtAdLoader.loadDrawFeed requests.
 * For each ad it builds an inflated item view with a media view inside a native container, and it
 * hands the whole list to errorListener.onLoad. Each ad is bound to its container and media view.
 * Video start, pause, resume and completion go to errorListener on the UI thread, while exposure
 * and click are tracked and passed on with the item view. A load with no ad, or a video error on
 * an item, is logged and ends in failListener.onFail.
 */
package ad.kuaishou;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.kc.openset.R;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;
import ad.loader.ErrorListener;
import app.ads.listener.FailListener;

/**
 * Turns each loaded draw-feed ad into an inflated item view and reports through errorListener.
 */
public class DrawFeedListener implements NativeADUnifiedListener {
    /**
     * Used to create and inflate views, to track events and to post callbacks to the UI thread.
     */
    public final Activity activity;
    /**
     * Sent with every tracked event together with advertId, so events can be matched to their
     * request.
     */
    public final String requestId;
    public final String advertId;
    /**
     * Receives the loaded item list, show and click for each item, and video state changes.
     */
    public final ErrorListener errorListener;
    /**
     * Called on no-ad, and once more for each item whose video later fails, which can happen after
     * onLoad has already delivered that item.
     */
    public final FailListener failListener;

    public DrawFeedListener(Activity activity, String requestId, String advertId,
                            ErrorListener errorListener, FailListener failListener) {
        this.activity = activity;
        this.requestId = requestId;
        this.advertId = advertId;
        this.errorListener = errorListener;
        this.failListener = failListener;
    }

    @Override
    public void onADLoaded(List<NativeUnifiedADData> ads) {
        AppUtils.trackEvent("http://track.example/track/event/request_success", activity,
                requestId, advertId, 6, "guangdiantong");
        List<View> adViews = new ArrayList<>();
        for (int i = 0; i < ads.size(); i++) {
            NativeUnifiedADData ad = ads.get(i);
            MediaView mediaView = new MediaView(activity);
            NativeAdContainer container = new NativeAdContainer(activity);
            container.addView(mediaView);
            // Inflating with a null parent drops the root's layout attributes. The ad is then
            // nested as item > oset_rl_draw > container > mediaView.
            View item = LayoutInflater.from(activity).inflate(R.layout.oset_gdt_item_draw, null);
            RelativeLayout rlDraw = item.findViewById(R.id.oset_rl_draw);
            rlDraw.addView(container);
            // The cast holds because addView on the RelativeLayout gave the container
            // RelativeLayout.LayoutParams. MATCH_PARENT makes the ad fill oset_rl_draw.
            RelativeLayout.LayoutParams layoutParamsC = (RelativeLayout.LayoutParams) container.getLayoutParams();
            layoutParamsC.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParamsC.height = ViewGroup.LayoutParams.MATCH_PARENT;
            container.setLayoutParams(layoutParamsC);
            // The cast depends on the container giving its children FrameLayout.LayoutParams. Any
            // other params type would throw ClassCastException here.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mediaView.getLayoutParams();
            layoutParamsC.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParamsC.height = ViewGroup.LayoutParams.MATCH_PARENT;
            mediaView.setLayoutParams(layoutParams);
            // The item is added before binding, so a later failure while binding this ad still
            // leaves it in the list handed to onLoad.
            adViews.add(item);
            // The video plays with sound, shows no progress bar and opens no detail page.
            VideoOption videoOption = new VideoOption.Builder().setAutoPlayMuted(false)
                    .setDetailPageMuted(false)
                    .setEnableDetailPage(false)
                    .setNeedProgressBar(false).build();
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(mediaView);
            ad.bindAdToView(activity, container, null, null, null);
            ad.bindMediaView(mediaView, videoOption, new NativeADMediaListener() {
                @Override
                public void onVideoLoading() {

                }

                @Override
                public void onVideoError(AdError error) {
                    // Logs the SDK error code and message before reporting the failure for this
                    // item only. The other items stay usable.
                    Log.e("showDrawFeed_onVideoError", AppUtils.newBuilder("code:A").append(error.getErrorCode())
                            .append("--message:").append(error.getErrorMsg()).toString());
                    failListener.onFail();
                }

                @Override
                public void onVideoReady() {

                }

                @Override
                public void onVideoLoaded(int videoDuration) {

                }

                @Override
                public void onVideoStart() {
                    // Playback state changes are posted to the UI thread before reaching the
                    // callback. onShow and onClick below are called directly on the SDK
                    // callback thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            errorListener.onVideoStart();
                        }
                    });
                }

                @Override
                public void onVideoPause() {
                    // Pause is passed on as onVideoPause, in the same way as start.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            errorListener.onVideoPause();
                        }
                    });
                }

                @Override
                public void onVideoStop() {

                }

                @Override
                public void onVideoCompleted() {

                    // SDK completion is reported as onVideoEnd. Stop has no counterpart and is not
                    // passed on.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            errorListener.onVideoEnd();
                        }
                    });
                }

                @Override
                public void onVideoInit() {

                }

                @Override
                public void onVideoClicked() {

                }

                @Override
                public void onVideoResume() {
                    // Resume is passed on as onVideoResume on the UI thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            errorListener.onVideoResume();
                        }
                    });
                }
            });
            ad.setNativeAdEventListener(new NativeADEventListener() {
                @Override
                public void onADExposed() {
                    // An impression is tracked every time the SDK reports exposure. The item view
                    // is then passed to onShow, so the caller knows which entry is on screen.
                    AppUtils.trackEvent("http://track.example/track/event/imp", activity, requestId, advertId,
                            6, "guangdiantong");
                    errorListener.onShow(item);
                }

                @Override
                public void onADClicked() {
                    // The item's tag marks it as clicked, so the click event is logged only once
                    // per item while onClick fires on every click. Any other code that sets
                    // this tag would also suppress the log.
                    if (item.getTag() == null) {
                        AppUtils.trackEvent("http://track.example/track/event/click", activity, requestId, advertId,
                                6, "guangdiantong");
                        item.setTag("asda");
                    }
                    errorListener.onClick(item);
                }

                @Override
                public void onADError(AdError adError) { }

                @Override
                public void onADStatusChanged() { }
            });
        }
        errorListener.onLoad(adViews);
    }

    @Override
    public void onNoAD(AdError error) {
        AppUtils.trackEventWithError("http://track.example/error/log", activity, requestId, advertId,
                6, "guangdiantong", "" + error.getErrorCode());
        Log.e("showDrawFeed_onError", AppUtils.newBuilder("code:A").append(error.getErrorCode())
                .append("---message:").append(error.getErrorMsg()).toString());
        failListener.onFail();
    }
}
