// Stand-in for the GDT SDK: a splash placeholder put into the container; it ends after its countdown or by its close control.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import adstub.Placeholder;

import com.qq.e.comm.util.AdError;

public class SplashAD {
    final Activity activity;
    final String posId;
    final SplashADListener listener;
    View view;

    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        Placeholder.load(posId, () -> listener.onNoAD(new AdError(-1, "empty position id")), () -> {
            listener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000);
            view = Placeholder.view(activity, "GDT splash ad", () -> {
                listener.onADPresent();
                listener.onADExposure();
            }, listener::onADClicked, this::dismiss, this::dismiss);
            container.addView(view);
        });
    }

    void dismiss() {
        Placeholder.remove(view);
        listener.onADDismissed();
    }

    /** The stand-in's ads carry no price level. */
    public String getECPMLevel() {
        return "";
    }
}
