// Stand-in for the Kuaishou SDK: a splash fragment showing a placeholder that ends after its countdown.
package com.kwad.sdk.api;

import androidx.fragment.app.Fragment;

import adstub.Placeholder;

public class KsSplashScreenAd {
    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowEnd();

        void onAdShowError(int code, String extra);

        void onAdShowStart();

        void onSkippedAd();
    }

    public Fragment getFragment(SplashScreenAdInteractionListener listener) {
        return PlaceholderPage.of(context -> Placeholder.view(context, "Kuaishou splash ad", listener::onAdShowStart,
                listener::onAdClicked, listener::onAdShowEnd, listener::onSkippedAd));
    }
}
