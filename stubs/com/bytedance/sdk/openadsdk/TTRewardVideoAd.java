// Stand-in for the Pangle SDK: a rewarded video shown as a placeholder dialog; the reward comes when the video ends.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import adstub.Placeholder;

public class TTRewardVideoAd {
    final String rewardName;
    final int rewardAmount;
    RewardAdInteractionListener listener;

    TTRewardVideoAd(String rewardName, int rewardAmount) {
        this.rewardName = rewardName;
        this.rewardAmount = rewardAmount;
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean verified, int amount, String name, int code, String message);

        void onSkippedVideo();
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        Placeholder.dialog(activity, "Pangle rewarded video ad",
                () -> listener.onAdShow(),
                () -> listener.onAdVideoBarClick(),
                () -> {
                    listener.onVideoComplete();
                    // The reward is always verified here, with code 0 and no message; the SDK can
                    // report it unverified.
                    listener.onRewardVerify(true, rewardAmount, rewardName, 0, "");
                },
                () -> listener.onAdClose());
    }
}
