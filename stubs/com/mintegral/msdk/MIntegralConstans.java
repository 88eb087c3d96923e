// Stand-in for the Mintegral SDK: the key of the placement id in an interstitial's settings.
package com.mintegral.msdk;

public class MIntegralConstans {
    public static final String PLACEMENT_ID = "placement_id";
}
