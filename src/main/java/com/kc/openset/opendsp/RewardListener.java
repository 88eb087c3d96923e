/*
 * Turns OpenDsp reward video callbacks into new task objects posted to the activity's UI thread,
 * and each task reads this object's fields. onLoad's task shows or defers the video by loadMode,
 * and onShow's task starts it, with an extra input request when needInput is set. onVideoEnd's
 * task grants the reward, onClose's task reports a skip, and onNo's task goes to failListener.
 * onVideoSkip does nothing.
 */
package com.kc.openset.opendsp;

import android.app.Activity;

import com.od.util.ODVideoListener;

import ad.loader.AdEventListener3;
import app.ads.listener.FailListener;

public class RewardListener implements ODVideoListener {

    public final Activity activity;
    public final AdEventListener3 adListener;
    public final String requestId;
    public final String advertId;
    /**
     * Read only by the load task. Value 0 shows the video as soon as it loads, and any other value
     * defers the show.
     */
    public final int loadMode;
    public final FailListener failListener;
    /**
     * Copied from isInputMode. When true, the show task sends requestId to the reward input
     * endpoint before tracking the impression.
     */
    public final boolean needInput;

    public RewardListener(OpenDspManager openDspManager, Activity activity, AdEventListener3 adListener, String requestId, String advertId, int loadMode, FailListener failListener, boolean isInputMode) {
        this.activity = activity;
        this.adListener = adListener;
        this.requestId = requestId;
        this.advertId = advertId;
        this.loadMode = loadMode;
        this.failListener = failListener;
        this.needInput = isInputMode;
    }

    @Override
    public void onShow() {
        activity.runOnUiThread(new RewardShowTask(this));
    }

    @Override
    public void onVideoEnd() {
        activity.runOnUiThread(new RewardVideoEndTask(this));
    }

    /**
     * A skip during playback is neither tracked nor forwarded.
     */
    @Override
    public void onVideoSkip() {//empty
    }

    @Override
    public void onClick() {
        activity.runOnUiThread(new RewardClickTask(this));
    }

    @Override
    public void onClose() {
        activity.runOnUiThread(new RewardCloseTask(this));
    }

    @Override
    public void onNo(int code, String message) {
        activity.runOnUiThread(new RewardErrorTask(this, code, message));
    }

    @Override
    public void onLoad() {
        activity.runOnUiThread(new RewardLoadTask(this));
    }

}
