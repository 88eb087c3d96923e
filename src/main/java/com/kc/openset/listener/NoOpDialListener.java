/*
 * Implements OSETListener with empty callbacks, so close, error, show and click events are all
 * ignored; the activity passed in is not kept.
 */
package com.kc.openset.listener;

import com.kc.openset.OSETListener;
import com.kc.openset.activity.OSETDialActivity;

public class NoOpDialListener implements OSETListener {

    public NoOpDialListener(OSETDialActivity activity) {

    }

    @Override
    public void onClose() {
    }

    @Override
    public void onError(String code, String message) {
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onClick() {
    }

}
