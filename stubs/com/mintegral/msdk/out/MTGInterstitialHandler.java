// Stand-in for the Mintegral SDK: an interstitial, its unit id under "unit_id" in the settings, shown in a placeholder dialog.
package com.mintegral.msdk.out;

import android.content.Context;

import adstub.Placeholder;

import java.util.Map;

public class MTGInterstitialHandler {
    final Context context;
    final String unitId;
    InterstitialListener listener;

    public MTGInterstitialHandler(Context context, Map<String, Object> properties) {
        this.context = context;
        unitId = (String) properties.get("unit_id");
    }

    public void setInterstitialListener(InterstitialListener listener) {
        this.listener = listener;
    }

    public void preload() {
        Placeholder.load(unitId, () -> listener.onInterstitialLoadFail("empty unit id"), listener::onInterstitialLoadSuccess);
    }

    public void show() {
        Placeholder.dialog(context, "Mintegral interstitial ad",
                listener::onInterstitialShowSuccess, listener::onInterstitialAdClick, null, listener::onInterstitialClosed);
    }
}
