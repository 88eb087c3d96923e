// Stand-in for the OpenDsp SDK: loads one full-screen video at a time; showAd puts it up as a placeholder dialog.
package com.od.reward;

import android.app.Activity;

import adstub.Placeholder;

import com.od.util.ODVideoListener;

public class ODFullScreenVideo {
    static final ODFullScreenVideo INSTANCE = new ODFullScreenVideo();
    ODVideoListener listener;

    public static ODFullScreenVideo getInstance() {
        return INSTANCE;
    }

    public void showFullScreenVideo(String slotId, ODVideoListener listener) {
        this.listener = listener;
        Placeholder.load(slotId, () -> listener.onNo(-1, "empty slot id"), listener::onLoad);
    }

    public void showAd(Activity activity) {
        ODVideoListener shown = listener;
        Placeholder.dialog(activity, "OpenDsp full-screen video ad", shown::onShow, shown::onClick, shown::onVideoEnd, shown::onClose);
    }
}
