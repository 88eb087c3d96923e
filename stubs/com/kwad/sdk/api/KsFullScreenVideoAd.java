// Stand-in for the Kuaishou SDK: a full-screen video in a placeholder dialog.
package com.kwad.sdk.api;

import android.app.Activity;

import adstub.Placeholder;

public class KsFullScreenVideoAd {
    FullScreenVideoAdInteractionListener listener;

    public interface FullScreenVideoAdInteractionListener {
        void onVideoPlayStart();

        void onVideoPlayEnd();

        void onVideoPlayError(int code, int extra);

        void onSkippedVideo();

        void onPageDismiss();

        void onAdClicked();
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The config is ignored here, and onSkippedVideo and onVideoPlayError never fire, though the
     * SDK calls them on a skip or a play error.
     */
    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        Placeholder.dialog(activity, "Kuaishou full-screen video ad", () -> listener.onVideoPlayStart(),
                () -> listener.onAdClicked(), () -> listener.onVideoPlayEnd(), () -> listener.onPageDismiss());
    }
}
