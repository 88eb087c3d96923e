// Stand-in for the Sigmob SDK: the one full-screen video player; show puts a placeholder dialog up.
package com.sigmob.windad.fullscreenvideo;

import android.app.Activity;

import adstub.Placeholder;

import com.sigmob.windad.WindAdError;

public class WindFullScreenVideoAd {
    static final WindFullScreenVideoAd INSTANCE = new WindFullScreenVideoAd();
    WindFullScreenVideoAdListener listener;

    public static WindFullScreenVideoAd sharedInstance() {
        return INSTANCE;
    }

    public void setWindFullScreenVideoAdListener(WindFullScreenVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(WindFullScreenAdRequest request) {
        String id = request.placementId;
        Placeholder.load(id, () -> listener.onFullScreenVideoAdLoadError(new WindAdError(-1, "empty placement id"), id), () -> {
            listener.onFullScreenVideoAdPreLoadSuccess(id);
            listener.onFullScreenVideoAdLoadSuccess(id);
        });
    }

    public void show(Activity activity, WindFullScreenAdRequest request) {
        String id = request.placementId;
        Placeholder.dialog(activity, "Sigmob full-screen video ad",
                () -> listener.onFullScreenVideoAdPlayStart(id), () -> listener.onFullScreenVideoAdClicked(id),
                () -> listener.onFullScreenVideoAdPlayEnd(id), () -> listener.onFullScreenVideoAdClosed(id));
    }
}
