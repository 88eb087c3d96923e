// Stand-in for the GDT SDK: a rewarded video in a placeholder dialog; the reward comes when the video ends.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;

import adstub.Placeholder;

import com.qq.e.comm.util.AdError;

public class RewardVideoAD {
    final Activity activity;
    final String posId;
    final RewardVideoADListener listener;

    public RewardVideoAD(Activity activity, String posId, RewardVideoADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        Placeholder.load(posId, () -> listener.onError(new AdError(-1, "empty position id")), () -> {
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public void showAD() {
        Placeholder.dialog(activity, "GDT rewarded video ad", () -> {
            listener.onADShow();
            listener.onADExpose();
        }, listener::onADClick, () -> {
            listener.onVideoComplete();
            listener.onReward();
        }, () -> listener.onADClose());
    }
}
