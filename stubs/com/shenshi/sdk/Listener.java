// Stand-in for the Shenshi (xinyi) SDK: the ad listener; the code's implementations declare no callbacks, so neither does this.
package com.shenshi.sdk;

public interface Listener {
}
