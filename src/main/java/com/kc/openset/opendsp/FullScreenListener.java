/*
 * Each SDK callback becomes a new task object posted through runOnUiThread, and every task reads
 * the fields below. onLoad's task shows the ad or defers it, depending on loadMode. onShow's task
 * starts the video, onVideoEnd and onClose report its end, and onNo routes to failListener.
 * onVideoSkip produces no tracking and no callback.
 */
package com.kc.openset.opendsp;

import android.app.Activity;

import com.od.util.ODVideoListener;

import ad.loader.AdEventListener3;
import app.ads.listener.FailListener;

/**
 * Bridges OpenDsp full-screen video callbacks to AdEventListener3, posting each one to the
 * activity's UI thread. Every tracked event carries requestId and advertId with format code 3.
 */
public class FullScreenListener implements ODVideoListener {

    public final Activity activity;
    public final AdEventListener3 adListener;
    public final String requestId;
    public final String advertId;
    /**
     * Read only by the load task. Value 0 means show as soon as the video loads, and anything else
     * defers the show.
     */
    public final int loadMode;
    /**
     * Only the error task calls this. adListener never hears of failures.
     */
    public final FailListener failListener;

    public FullScreenListener(OpenDspManager openDspManager, Activity activity, AdEventListener3 adListener, String requestId, String advertId, int loadMode, FailListener failListener) {
        this.activity = activity;
        this.adListener = adListener;
        this.requestId = requestId;
        this.advertId = advertId;
        this.loadMode = loadMode;
        this.failListener = failListener;
    }

    @Override
    public void onShow() {
        activity.runOnUiThread(new FullScreenShowTask(this));
    }

    @Override
    public void onVideoEnd() {
        activity.runOnUiThread(new FullScreenVideoEndTask(this));
    }

    /**
     * A skip during playback is neither tracked nor forwarded.
     */
    @Override
    public void onVideoSkip() {
        //empty
    }

    @Override
    public void onClick() {
        activity.runOnUiThread(new FullScreenClickTask(this));
    }

    @Override
    public void onClose() {
        activity.runOnUiThread(new FullScreenCloseTask(this));
    }

    @Override
    public void onNo(int code, String message) {
        activity.runOnUiThread(new FullScreenErrorTask(this, code, message));
    }

    @Override
    public void onLoad() {
        activity.runOnUiThread(new FullScreenLoadTask(this));
    }

}
