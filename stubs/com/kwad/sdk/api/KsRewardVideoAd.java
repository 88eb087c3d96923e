// Stand-in for the Kuaishou SDK: a rewarded video in a placeholder dialog; the reward comes when the video ends.
package com.kwad.sdk.api;

import android.app.Activity;

import adstub.Placeholder;

public class KsRewardVideoAd {
    RewardAdInteractionListener listener;

    public interface RewardAdInteractionListener {
        void onVideoPlayStart();

        void onVideoPlayError(int code, int extra);

        void onPageDismiss();

        void onVideoPlayEnd();

        void onRewardVerify();

        void onAdClicked();
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * config is ignored here; the Kuaishou SDK reads it for how the video plays.
     */
    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        Placeholder.dialog(activity, "Kuaishou rewarded video ad",
                () -> listener.onVideoPlayStart(), () -> listener.onAdClicked(), () -> {
                    listener.onVideoPlayEnd();
                    listener.onRewardVerify();
                }, () -> listener.onPageDismiss());
    }
}
