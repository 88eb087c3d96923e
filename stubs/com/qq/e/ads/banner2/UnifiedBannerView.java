// Stand-in for the GDT SDK: a banner view that fills itself with a placeholder when loaded.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import adstub.Placeholder;

import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends FrameLayout {
    final String posId;
    final UnifiedBannerADListener listener;
    View ad;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        Placeholder.load(posId, () -> listener.onNoAD(new AdError(-1, "empty position id")), () -> {
            listener.onADReceive();
            ad = Placeholder.view(getContext(), "GDT banner ad", listener::onADExposure, listener::onADClicked, null, () -> {
                Placeholder.remove(ad);
                listener.onADClosed();
            });
            addView(ad);
        });
    }

    public void setRefresh(int seconds) {
    }
}
