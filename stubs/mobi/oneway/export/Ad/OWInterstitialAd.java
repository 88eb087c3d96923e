// Stand-in for the Oneway SDK: an interstitial (a full-screen video) in a placeholder dialog; watched to its end, it closes as completed.
package mobi.oneway.export.Ad;

import android.app.Activity;

import adstub.Placeholder;

import mobi.oneway.export.AdListener.OWInterstitialAdListener;
import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;

public class OWInterstitialAd {
    final String placementId;
    final OWInterstitialAdListener listener;
    OnewayAdCloseType closeType = OnewayAdCloseType.SKIPPED;

    public OWInterstitialAd(Activity activity, String placementId, OWInterstitialAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        Placeholder.load(placementId, () -> listener.onSdkError(OnewaySdkError.INVALID_ARGUMENT, "empty placement id"), listener::onAdReady);
    }

    public void show(Activity activity) {
        Placeholder.dialog(activity, "Oneway full-screen video ad",
                () -> listener.onAdShow(placementId), () -> listener.onAdClick(placementId), () -> {
                    closeType = OnewayAdCloseType.COMPLETED;
                    listener.onAdFinish(placementId, closeType, "");
                }, () -> listener.onAdClose(placementId, closeType));
    }
}
