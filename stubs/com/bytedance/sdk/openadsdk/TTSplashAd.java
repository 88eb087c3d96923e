// Stand-in for the Pangle SDK: a splash placeholder that ends itself after its countdown, or at once by its close control.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import adstub.Placeholder;

public class TTSplashAd {
    View view;
    AdInteractionListener listener;

    TTSplashAd(Context context) {
        view = Placeholder.view(context, "Pangle splash ad",
                () -> listener.onAdShow(view, 0),
                () -> listener.onAdClicked(view, 0),
                () -> {
                    Placeholder.remove(view);
                    listener.onAdTimeOver();
                },
                () -> {
                    Placeholder.remove(view);
                    listener.onAdSkip();
                });
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }
}
