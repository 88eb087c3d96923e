// Stand-in for the OpenDsp SDK: loads one rewarded video at a time; showAd puts it up as a placeholder dialog.
package com.od.reward;

import android.app.Activity;

import adstub.Placeholder;

import com.od.util.ODVideoListener;

public class ODRewardVideo {
    static final ODRewardVideo INSTANCE = new ODRewardVideo();
    ODVideoListener listener;

    public static ODRewardVideo getInstance() {
        return INSTANCE;
    }

    public void showReward(String slotId, ODVideoListener listener) {
        this.listener = listener;
        Placeholder.load(slotId, () -> listener.onNo(-1, "empty slot id"), listener::onLoad);
    }

    public void showAd(Activity activity) {
        ODVideoListener shown = listener;
        Placeholder.dialog(activity, "OpenDsp rewarded video ad", shown::onShow, shown::onClick, shown::onVideoEnd, shown::onClose);
    }
}
