package com.kc.openset.newsfeed;

import com.kc.openset.OSETListener;
import com.kc.openset.news.OSETWebViewActivity;

public class BannerAdListener2 implements OSETListener {

    public BannerAdListener2(OSETWebViewActivity activity) {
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
    public void onError(String s, String s1) {

    }

}
