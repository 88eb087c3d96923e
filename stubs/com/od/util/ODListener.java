// Stand-in for the OpenDsp SDK: what a splash, banner or interstitial reports.
package com.od.util;

public interface ODListener {
    void onShow();

    void onClick();

    void onClose();

    void onNo(int code, String message);
}
