// Stand-in for the OpenDsp SDK: puts a splash placeholder into the given view; it closes after its countdown or by its close control.
package com.od.splash;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import adstub.Placeholder;

import com.od.util.ODListener;

public class ODSplash {
    static final ODSplash INSTANCE = new ODSplash();

    public static ODSplash getInstance() {
        return INSTANCE;
    }

    public void showSplash(Activity activity, ViewGroup container, String slotId, ODListener listener) {
        Placeholder.load(slotId, () -> listener.onNo(-1, "empty slot id"), () -> {
            FrameLayout slot = new FrameLayout(activity);
            Runnable close = () -> {
                container.removeView(slot);
                listener.onClose();
            };
            slot.addView(Placeholder.view(activity, "OpenDsp splash ad", listener::onShow, listener::onClick, close, close));
            container.addView(slot);
        });
    }
}
