// Stand-in for the OpenDsp SDK: shows an interstitial placeholder in a dialog.
package com.od.dialog;

import android.app.Activity;

import adstub.Placeholder;

import com.od.util.ODListener;

public class ODInsertView {
    static final ODInsertView INSTANCE = new ODInsertView();

    public static ODInsertView getInstance() {
        return INSTANCE;
    }

    public void showInsert(Activity activity, String slotId, ODListener listener) {
        Placeholder.load(slotId, () -> listener.onNo(-1, "empty slot id"), () -> Placeholder.dialog(activity, "OpenDsp interstitial ad",
                listener::onShow, listener::onClick, null, listener::onClose));
    }
}
