// Stand-in for the Mintegral SDK: what a splash load reports.
package com.mintegral.msdk.out;

public interface MTGSplashLoadListener {
    void onLoadSuccessed(int requestType);

    void onLoadFailed(String message, int requestType);
}
