// Stand-in for the OpenDsp SDK: what a rewarded or full-screen video reports.
package com.od.util;

public interface ODVideoListener {
    void onShow();

    void onVideoEnd();

    void onVideoSkip();

    void onClick();

    void onClose();

    void onNo(int code, String message);

    void onLoad();
}
