package com.kc.openset.opendsp;

import android.app.Activity;

import com.kc.openset.OSETListener;
import com.od.util.ODListener;

import app.ads.listener.FailListener;

/**
 * Bridges OpenDsp splash callbacks to the app's OSETListener. Every callback is posted to the
 * activity's UI thread so listener code can touch views.
 */
public class SplashListener implements ODListener {

    public final Activity activity;
    public final String slotId;
    public final String placementId;
    public final OSETListener listener;
    public final FailListener failListener;

    public SplashListener(OpenDspManager openDspManager, Activity activity, String slotId, String placementId, OSETListener listener1, FailListener failListener1) {
        this.activity = activity;
        this.slotId = slotId;
        this.placementId = placementId;
        this.listener = listener1;
        this.failListener = failListener1;
    }

    @Override
    public void onShow() {
        activity.runOnUiThread(new SplashShowTask(this));
    }

    @Override
    public void onClick() {
        activity.runOnUiThread(new SplashClickTask(this));
    }

    @Override
    public void onClose() {
        activity.runOnUiThread(new SplashCloseTask(this));
    }

    /**
     * i is the SDK error code and s its message; both are passed on unchanged.
     */
    @Override
    public void onNo(int i, String s) {
        activity.runOnUiThread(new SplashErrorTask(this, i, s));
    }

}
