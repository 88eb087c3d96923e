// Stand-in for the Sigmob SDK: the one rewarded video player; show puts a placeholder dialog up, and the video's end earns the reward.
package com.sigmob.windad.rewardedVideo;

import android.app.Activity;

import adstub.Placeholder;

import com.sigmob.windad.WindAdError;

public class WindRewardedVideoAd {
    static final WindRewardedVideoAd INSTANCE = new WindRewardedVideoAd();
    WindRewardedVideoAdListener listener;

    public static WindRewardedVideoAd sharedInstance() {
        return INSTANCE;
    }

    public void setWindRewardedVideoAdListener(WindRewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(WindRewardAdRequest request) {
        String id = request.placementId;
        Placeholder.load(id, () -> listener.onVideoAdLoadError(new WindAdError(-1, "empty placement id"), id), () -> {
            listener.onVideoAdPreLoadSuccess(id);
            listener.onVideoAdLoadSuccess(id);
        });
    }

    public void show(Activity activity, WindRewardAdRequest request) {
        String id = request.placementId;
        Placeholder.dialog(activity, "Sigmob rewarded video ad",
                () -> listener.onVideoAdPlayStart(id), () -> listener.onVideoAdClicked(id),
                () -> listener.onVideoAdPlayEnd(id), () -> listener.onVideoAdClosed(new WindRewardInfo(), id));
    }
}
