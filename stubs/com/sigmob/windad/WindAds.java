// Stand-in for the Sigmob SDK: start accepts the app id and key.
package com.sigmob.windad;

import android.content.Context;

public class WindAds {
    static final WindAds ADS = new WindAds();

    public static WindAds sharedAds() {
        return ADS;
    }

    public boolean startWithOptions(Context context, WindAdOptions options) {
        return true;
    }
}
