// Stand-in for the Pangle SDK: a full-screen video shown as a placeholder dialog.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import adstub.Placeholder;

public class TTFullScreenVideoAd {
    FullScreenVideoAdInteractionListener listener;

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Here onSkippedVideo is never called, while the SDK calls it when the user skips.
     */
    public void showFullScreenVideoAd(Activity activity) {
        Placeholder.dialog(activity, "Pangle full-screen video ad",
                () -> listener.onAdShow(),
                () -> listener.onAdVideoBarClick(),
                () -> listener.onVideoComplete(),
                () -> listener.onAdClose());
    }
}
