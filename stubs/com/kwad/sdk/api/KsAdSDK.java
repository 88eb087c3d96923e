// Stand-in for the Kuaishou SDK: init accepts the config; getLoadManager hands out the one loader.
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {
    static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    public static boolean init(Context context, SdkConfig config) {
        return true;
    }

    public static String getSDKVersion() {
        // This is a fixed word, not a real SDK version.
        return "stand-in";
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
