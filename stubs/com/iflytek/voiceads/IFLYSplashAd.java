// Stand-in for the iFlytek ad SDK: a splash loaded at once and shown as a placeholder in the given view; it ends after its countdown or by its close control.
package com.iflytek.voiceads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import adstub.Placeholder;

import com.iflytek.voiceads.config.AdError;
import com.iflytek.voiceads.listener.IFLYSplashListener;

public class IFLYSplashAd {
    final Activity activity;
    final String adUnitId;
    final IFLYSplashListener listener;
    View view;

    public IFLYSplashAd(Activity activity, String adUnitId, IFLYSplashListener listener) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public void setParameter(String key, Object value) {
    }

    public void loadAd() {
        Placeholder.load(adUnitId, () -> listener.onAdFailed(new AdError(-1, "empty ad unit id")), listener::onAdLoaded);
    }

    public void showAd(ViewGroup container) {
        view = Placeholder.view(activity, "iFlytek splash ad", listener::onAdExposure, listener::onAdClick, () -> {
            Placeholder.remove(view);
            listener.onAdTimeOver();
        }, () -> {
            Placeholder.remove(view);
            listener.onAdSkip();
        });
        container.addView(view);
    }
}
