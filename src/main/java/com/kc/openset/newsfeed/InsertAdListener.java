/*
 * Interstitial ad listener whose constructor ignores the given activity and whose show, click,
 * close and error callbacks do nothing.
 */
package com.kc.openset.newsfeed;

import com.kc.openset.OSETListener;
import com.kc.openset.news.OSETWebViewActivity;

public class InsertAdListener implements OSETListener {

    public InsertAdListener(OSETWebViewActivity activity) {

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
