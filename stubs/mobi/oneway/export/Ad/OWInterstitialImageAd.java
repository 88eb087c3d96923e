// Stand-in for the Oneway SDK: an image interstitial in a placeholder dialog.
package mobi.oneway.export.Ad;

import android.app.Activity;

import adstub.Placeholder;

import mobi.oneway.export.AdListener.OWInterstitialImageAdListener;
import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;

public class OWInterstitialImageAd {
    final String placementId;
    final OWInterstitialImageAdListener listener;

    public OWInterstitialImageAd(Activity activity, String placementId, OWInterstitialImageAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        Placeholder.load(placementId, () -> listener.onSdkError(OnewaySdkError.INVALID_ARGUMENT, "empty placement id"), listener::onAdReady);
    }

    public void show(Activity activity) {
        Placeholder.dialog(activity, "Oneway interstitial ad", () -> listener.onAdShow(placementId),
                () -> listener.onAdClick(placementId), null, () -> listener.onAdClose(placementId, OnewayAdCloseType.COMPLETED));
    }
}
