// Stand-in for the GDT SDK: an interstitial (loadAD, show) or full-screen video (loadFullScreenAD, showFullScreenAD) in a placeholder dialog.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import adstub.Placeholder;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {
    final Activity activity;
    final String posId;
    final UnifiedInterstitialADListener listener;
    UnifiedInterstitialMediaListener mediaListener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener listener) {
        mediaListener = listener;
    }

    public void setVideoOption(VideoOption option) {
    }

    public void loadAD() {
        Placeholder.load(posId, () -> listener.onNoAD(new AdError(-1, "empty position id")), listener::onADReceive);
    }

    public void loadFullScreenAD() {
        Placeholder.load(posId, () -> listener.onNoAD(new AdError(-1, "empty position id")), () -> {
            listener.onADReceive();
            listener.onVideoCached();
        });
    }

    public void show() {
        Placeholder.dialog(activity, "GDT interstitial ad", () -> {
            listener.onADOpened();
            listener.onADExposure();
        }, listener::onADClicked, null, listener::onADClosed);
    }

    public void showFullScreenAD(Activity activity) {
        Placeholder.dialog(activity, "GDT full-screen video ad", () -> {
            listener.onADOpened();
            listener.onADExposure();
            if (mediaListener != null) mediaListener.onVideoStart();
        }, listener::onADClicked, () -> {
            if (mediaListener != null) mediaListener.onVideoComplete();
        }, listener::onADClosed);
    }
}
