// Stand-in for the iFlytek ad SDK: init and its settings, accepted as given.
package com.iflytek.voiceads;

import android.content.Context;

public class IFLYAdSDK {
    public static void setParameter(String key, Object value) {
    }

    public static void init(Context context) {
    }
}
