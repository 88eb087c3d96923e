/*
 * Receives OpenDsp banner callbacks and posts each one to the activity's UI thread as a new task
 * object. The tasks read this object's public fields directly. OpenDspManager.showBanner builds a
 * fresh instance for every request.
 */
package com.kc.openset.opendsp;

import android.app.Activity;

import com.kc.openset.OSETListener;
import com.od.util.ODListener;

import app.ads.listener.FailListener;

public class BannerListener implements ODListener {

    public final Activity activity;
    /**
     * requestId and advertId go with every event this banner tracks, so they tie its show, click,
     * close and error reports together.
     */
    public final String requestId;
    public final String advertId;
    /**
     * Gets show, click and close. Only failListener hears about errors.
     */
    public final OSETListener listener;
    public final FailListener failListener;

    public BannerListener(OpenDspManager openDspManager, Activity activity, String requestId, String advertId, OSETListener listener, FailListener failListener) {
        this.activity = activity;
        this.requestId = requestId;
        this.advertId = advertId;
        this.listener = listener;
        this.failListener = failListener;
    }

    @Override
    public void onShow() {
        // A new task is made for each callback, so repeated shows each track and notify again.
        activity.runOnUiThread(new BannerShowTask(this));

    }

    @Override
    public void onClick() {
        activity.runOnUiThread(new BannerClickTask(this));
    }

    @Override
    public void onClose() {
        activity.runOnUiThread(new BannerCloseTask(this));
    }

    /**
     * code is the SDK error code and message its text; both are passed on unchanged.
     */
    @Override
    public void onNo(int code, String message) {
        activity.runOnUiThread(new BannerErrorTask(this, code, message));
    }

}
