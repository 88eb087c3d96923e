// Stand-in for the Oneway SDK: a rewarded video in a placeholder dialog; watched to its end, it closes as completed.
package mobi.oneway.export.Ad;

import android.app.Activity;

import adstub.Placeholder;

import mobi.oneway.export.AdListener.OWRewardedAdListener;
import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;

public class OWRewardedAd {
    final String placementId;
    final OWRewardedAdListener listener;
    OnewayAdCloseType closeType = OnewayAdCloseType.SKIPPED;

    public OWRewardedAd(Activity activity, String placementId, OWRewardedAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        Placeholder.load(placementId, () -> listener.onSdkError(OnewaySdkError.INVALID_ARGUMENT, "empty placement id"), listener::onAdReady);
    }

    public void show(Activity activity) {
        Placeholder.dialog(activity, "Oneway rewarded video ad",
                () -> listener.onAdShow(placementId), () -> listener.onAdClick(placementId), () -> {
                    closeType = OnewayAdCloseType.COMPLETED;
                    listener.onAdFinish(placementId, closeType, "");
                }, () -> listener.onAdClose(placementId, closeType));
    }
}
