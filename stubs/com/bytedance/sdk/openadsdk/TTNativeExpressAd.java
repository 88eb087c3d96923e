// Stand-in for the Pangle SDK: an express ad (banner, interstitial, feed or draw video) as a placeholder view.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import adstub.Placeholder;

public class TTNativeExpressAd {
    View view;
    ExpressAdInteractionListener listener;
    TTAdDislike.DislikeInteractionCallback dislike;
    ExpressVideoAdListener videoListener;
    Dialog dialog;

    TTNativeExpressAd(Context context, String words) {
        view = Placeholder.view(context, words, () -> {
            listener.onAdShow(view, 0);
            if (videoListener != null) videoListener.onVideoAdStartPlay();
        }, () -> listener.onAdClicked(view, 0), () -> {
            if (videoListener != null) videoListener.onVideoAdComplete();
        }, () -> {
            // The close control selects position 0 with the value "close" at once, with no dislike
            // dialog such as the SDK shows.
            if (dislike != null) {
                dislike.onSelected(0, "close");
            } else if (listener instanceof AdInteractionListener) {
                if (dialog != null) dialog.dismiss();
                ((AdInteractionListener) listener).onAdDismiss();
            }
        });
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    public interface ExpressVideoAdListener {
        void onVideoLoad();

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay();

        void onVideoAdPaused();

        void onVideoAdContinuePlay();

        void onProgressUpdate(long current, long duration);

        void onVideoAdComplete();
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislike = callback;
    }

    public void setVideoAdListener(ExpressVideoAdListener listener) {
        videoListener = listener;
    }

    public void setCanInterruptVideoPlay(boolean can) {
    }

    /** Renders at once: the view is ready and reported on the main looper. */
    public void render() {
        // Width and height are reported as 0 and onRenderFail is never called, while the SDK
        // reports the rendered size or a failure.
        Placeholder.post(() -> listener.onRenderSuccess(view, 0, 0), 0);
    }

    public View getExpressAdView() {
        return view;
    }

    public void showInteractionExpressAd(Activity activity) {
        dialog = new Dialog(activity);
        dialog.setCancelable(false);
        dialog.setContentView(view);
        dialog.show();
    }

    public void destroy() {
        Placeholder.remove(view);
    }
}
