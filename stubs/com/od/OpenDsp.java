// Stand-in for the OpenDsp SDK: init accepts the app id.
package com.od;

import android.content.Context;

public class OpenDsp {
    public static void init(Context context, String appId) {
    }

    public static void setIsDebug(boolean debug) {
    }
}
