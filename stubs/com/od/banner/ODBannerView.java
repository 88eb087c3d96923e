// Stand-in for the OpenDsp SDK: puts a banner placeholder into the given view; its close control takes it out.
package com.od.banner;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import adstub.Placeholder;

import com.od.util.ODListener;

public class ODBannerView {
    static final ODBannerView INSTANCE = new ODBannerView();

    public static ODBannerView getInstance() {
        return INSTANCE;
    }

    public void showBanner(Activity activity, ViewGroup container, String slotId, ODListener listener) {
        Placeholder.load(slotId, () -> listener.onNo(-1, "empty slot id"), () -> {
            FrameLayout slot = new FrameLayout(activity);
            slot.addView(Placeholder.view(activity, "OpenDsp banner ad", listener::onShow, listener::onClick, null, () -> {
                container.removeView(slot);
                listener.onClose();
            }));
            container.addView(slot);
        });
    }
}
