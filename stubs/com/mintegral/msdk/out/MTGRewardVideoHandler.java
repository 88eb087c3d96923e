// Stand-in for the Mintegral SDK: a rewarded video in a placeholder dialog; closing tells whether the video was watched to its end.
package com.mintegral.msdk.out;

import android.content.Context;

import adstub.Placeholder;

public class MTGRewardVideoHandler {
    final Context context;
    final String placementId;
    final String unitId;
    RewardVideoListener listener;
    boolean ready;
    boolean completed;

    public MTGRewardVideoHandler(Context context, String placementId, String unitId) {
        this.context = context;
        this.placementId = placementId;
        this.unitId = unitId;
    }

    public void setAlertDialogText(String title, String content, String confirm, String cancel) {
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        Placeholder.load(unitId, () -> listener.onVideoLoadFail("empty unit id"), () -> {
            ready = true;
            listener.onLoadSuccess(placementId, unitId);
            listener.onVideoLoadSuccess(placementId, unitId);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(String rewardId) {
        ready = false;
        Placeholder.dialog(context, "Mintegral rewarded video ad",
                listener::onAdShow, () -> listener.onVideoAdClicked(placementId, unitId), () -> {
                    completed = true;
                    listener.onVideoComplete(placementId, unitId);
                }, () -> listener.onAdClose(completed, "", 0));
    }
}
