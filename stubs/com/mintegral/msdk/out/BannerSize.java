// Stand-in for the Mintegral SDK: the asked size of a banner.
package com.mintegral.msdk.out;

public class BannerSize {
    /**
     * The size is dropped here.
     */
    public BannerSize(int type, int width, int height) {
    }
}
