// Stand-in for the Oneway SDK: configure accepts the app key.
package mobi.oneway.export.Ad;

import android.content.Context;

public class OnewaySdk {
    public static void configure(Context context, String appKey) {
    }

    public static void setDebugMode(boolean debug) {
    }
}
