// Stand-in for the Sigmob SDK: a splash that, once made, puts a placeholder into the container; it ends after its countdown or by its close control.
package com.sigmob.windad.Splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import adstub.Placeholder;

import com.sigmob.windad.WindAdError;

public class WindSplashAD {
    final WindSplashADListener listener;
    View view;

    public WindSplashAD(Activity activity, ViewGroup container, WindSplashAdRequest request, WindSplashADListener listener) {
        this.listener = listener;
        Placeholder.load(request.placementId, () -> listener.onSplashAdFailToPresent(new WindAdError(-1, "empty placement id"), request.placementId), () -> {
            view = Placeholder.view(activity, "Sigmob splash ad", listener::onSplashAdSuccessPresentScreen,
                    listener::onSplashAdClicked, this::close, this::close);
            container.addView(view);
        });
    }

    void close() {
        Placeholder.remove(view);
        listener.onSplashClosed();
    }
}
