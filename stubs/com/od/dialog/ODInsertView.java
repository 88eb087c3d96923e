// Stand-in for the OpenDsp SDK: shows an interstitial placeholder in a dialog.
package com.od.dialog;

import android.app.Activity;

import com.od.util.ODListener;
import com.od.util.Placeholder;

public class ODInsertView {
    static final ODInsertView INSTANCE = new ODInsertView();

    public static ODInsertView getInstance() {
        return INSTANCE;
    }

    public void showInsert(Activity activity, String slotId, ODListener listener) {
        Placeholder.load(slotId, listener::onNo, () -> Placeholder.dialog(activity, "OpenDsp interstitial ad",
                listener::onShow, listener::onClick, null, listener::onClose));
    }
}
