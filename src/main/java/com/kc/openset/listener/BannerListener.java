/*
 * Supplies an OSETListener whose show, error, click and close callbacks do nothing, so any event
 * delivered to it has no effect.
 */
package com.kc.openset.listener;

import com.kc.openset.OSETListener;
import com.kc.openset.activity.OSETConstellatoryActivity;

public class BannerListener implements OSETListener {

    public BannerListener(OSETConstellatoryActivity activity) {
    }

    @Override
    public void onShow() {
    }

    /**
     * The error code and message are discarded.
     */
    @Override
    public void onError(String code, String message) {
    }

    @Override
    public void onClick() {
    }

    @Override
    public void onClose() {
    }

}
