/*
 * Implements OSETListener with show, click, close and error callbacks that all do nothing, so any
 * ad event delivered here has no effect.
 */
package com.kc.openset.newsfeed;

import com.kc.openset.OSETListener;
import com.kc.openset.news.OSETWebViewActivity;

public class BannerAdListener implements OSETListener {

    public BannerAdListener(OSETWebViewActivity activity) {
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onClick() {

    }

    @Override
    public void onClose() {

    }

    @Override
    public void onError(String code, String message) {

    }

}
