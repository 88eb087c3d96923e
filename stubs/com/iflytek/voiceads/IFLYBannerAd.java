// Stand-in for the iFlytek ad SDK: a banner view that shows a placeholder once loaded.
package com.iflytek.voiceads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import adstub.Placeholder;

import com.iflytek.voiceads.config.AdError;
import com.iflytek.voiceads.listener.IFLYAdListener;

public class IFLYBannerAd extends FrameLayout {
    final String adUnitId;
    IFLYAdListener listener;
    View ad;

    IFLYBannerAd(Context context, String adUnitId) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public static IFLYBannerAd createBannerAd(Activity activity, String adUnitId) {
        return new IFLYBannerAd(activity, adUnitId);
    }

    public void setParameter(String key, Object value) {
    }

    public void loadAd(IFLYAdListener listener) {
        this.listener = listener;
        Placeholder.load(adUnitId, () -> listener.onAdFailed(new AdError(-1, "empty ad unit id")), listener::onAdReceive);
    }

    public void showAd() {
        ad = Placeholder.view(getContext(), "iFlytek banner ad", listener::onAdExposure, listener::onAdClick, null, () -> {
            Placeholder.remove(ad);
            listener.onAdClose();
        });
        addView(ad);
    }

    public void destroy() {
        Placeholder.remove(this);
    }
}
