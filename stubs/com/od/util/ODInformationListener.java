// Stand-in for the OpenDsp SDK: what feed (information) ads report.
package com.od.util;

import android.view.View;

import java.util.List;

public interface ODInformationListener {
    void loadSuccess(List<View> views);

    void onError(String code, String message);

    void onVideoPlayError(View view, String code, String message);

    void onShow(View view);

    void onClick(View view);

    void onClose(View view);
}
