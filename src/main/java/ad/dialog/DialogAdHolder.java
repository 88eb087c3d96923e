/*
 * Wraps an ad view in a plain Dialog built on the given activity. show and dismiss pass straight
 * to that dialog, and only a cancel reaches the listener's onClose.
 */
package ad.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.kc.openset.OSETListener;

/**
 * Shows an ad view as an interstitial in a dialog. Backing out of the dialog closes the ad.
 */
public class DialogAdHolder {
    public final Dialog dialog;

    public DialogAdHolder(Activity activity, View adView, final OSETListener listener) {
        dialog = new Dialog(activity);
        dialog.setContentView(adView);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                listener.onClose();
            }
        });
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        // Dismissing does not fire the cancel listener, so closing the ad through this method
        // sends no onClose to the listener.
        dialog.dismiss();
    }
}
