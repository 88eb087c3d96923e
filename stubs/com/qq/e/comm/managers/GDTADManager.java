// Stand-in for the GDT SDK: init accepts the app id.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTADManager {
    static final GDTADManager INSTANCE = new GDTADManager();

    public static GDTADManager getInstance() {
        return INSTANCE;
    }

    public boolean initWith(Context context, String appId) {
        return true;
    }

    public PM getPM() {
        return new PM();
    }

    public static class PM {
        public String getPluginVersion() {
            return "stand-in";
        }
    }
}
