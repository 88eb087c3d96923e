// Stand-in for the GDT SDK: the asked size of an express ad.
package com.qq.e.ads.nativ;

public class ADSize {
    public ADSize(int width, int height) {
    }
}
