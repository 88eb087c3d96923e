// Stand-in for the Mintegral SDK: a splash placeholder put into the given view; it ends after its countdown or, when skippable, by its close control.
package com.mintegral.msdk.out;

import android.view.View;
import android.view.ViewGroup;

import adstub.Placeholder;

public class MTGSplashHandler {
    /** The stand-in's own dismiss types: skipped by the close control, or counted down. */
    static final int SKIPPED = 1, COUNTED_DOWN = 2;
    /** The stand-in's only request type, a plain load. */
    static final int REQUEST = 1;
    final String unitId;
    final boolean canSkip;
    MTGSplashLoadListener loadListener;
    MTGSplashShowListener showListener;
    View view;

    /**
     * countDownSeconds and placementId are dropped here, and onAdTick is never called.
     */
    public MTGSplashHandler(String placementId, String unitId, boolean canSkip, int countDownSeconds) {
        this.unitId = unitId;
        this.canSkip = canSkip;
    }

    public void setLoadTimeOut(long seconds) {
    }

    public void setSplashLoadListener(MTGSplashLoadListener listener) {
        loadListener = listener;
    }

    public void setSplashShowListener(MTGSplashShowListener listener) {
        showListener = listener;
    }

    public void loadAndShow(ViewGroup group) {
        Placeholder.load(unitId, () -> loadListener.onLoadFailed("empty unit id", REQUEST), () -> {
            loadListener.onLoadSuccessed(REQUEST);
            view = Placeholder.view(group.getContext(), "Mintegral splash ad", showListener::onShowSuccessed,
                    showListener::onAdClicked, () -> dismiss(COUNTED_DOWN), canSkip ? () -> dismiss(SKIPPED) : null);
            group.addView(view);
        });
    }

    void dismiss(int type) {
        Placeholder.remove(view);
        showListener.onDismiss(type);
    }

    public void onDestroy() {
        Placeholder.remove(view);
    }
}
