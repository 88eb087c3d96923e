package com.kc.openset.listener;

import com.kc.openset.OSETListener;
import com.kc.openset.activity.OSETDialActivity;

public class NoOpDialInsertListener implements OSETListener {

    public NoOpDialInsertListener(OSETDialActivity activity) {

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
