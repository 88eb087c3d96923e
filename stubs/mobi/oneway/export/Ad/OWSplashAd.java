// Stand-in for the Oneway SDK: a splash placeholder put into the given view; it finishes after its countdown or by its close control.
package mobi.oneway.export.Ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import adstub.Placeholder;

import mobi.oneway.export.AdListener.OWSplashAdListener;
import mobi.oneway.export.enums.OnewaySdkError;

public class OWSplashAd {
    final String placementId;
    OWSplashAdListener listener;
    View view;

    public OWSplashAd(String placementId) {
        this.placementId = placementId;
    }

    public void show(Activity activity, ViewGroup container, OWSplashAdListener listener) {
        this.listener = listener;
        Placeholder.load(placementId, () -> listener.onAdError(OnewaySdkError.INVALID_ARGUMENT, "empty placement id"), () -> {
            view = Placeholder.view(activity, "Oneway splash ad", listener::onAdShow, listener::onAdClick, this::finish, this::finish);
            container.addView(view);
        });
    }

    void finish() {
        Placeholder.remove(view);
        listener.onAdFinish();
    }
}
