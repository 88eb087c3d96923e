// Stand-in for the OpenDsp SDK: loads feed (information) ads, each a placeholder view.
package com.od.information;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import adstub.Placeholder;

import com.od.util.ODInformationListener;

import java.util.ArrayList;
import java.util.List;

public class ODInformation {
    static final ODInformation INSTANCE = new ODInformation();

    public static ODInformation getInstance() {
        return INSTANCE;
    }

    public void showInformation(Activity activity, int widthDp, String slotId, int count, ODInformationListener listener) {
        Placeholder.load(slotId, () -> listener.onError("-1", "empty slot id"), () -> {
            List<View> views = new ArrayList<>();
            for (int i = 0; i < Math.max(count, 1); i++) {
                FrameLayout item = new FrameLayout(activity);
                item.addView(Placeholder.view(activity, "OpenDsp feed ad", () -> listener.onShow(item),
                        () -> listener.onClick(item), null, () -> listener.onClose(item)));
                views.add(item);
            }
            listener.loadSuccess(views);
        });
    }
}
