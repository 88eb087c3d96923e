/*
 * Made non-cancelable, so neither back nor a tap outside closes it; it uses the shared dialog
 * style and the loading layout.
 */
package sdk.ads.core.dialog;

import android.app.Activity;
import android.app.Dialog;

import com.kc.openset.R;

/**
 * A spinner over the page while an ad loads; only the page dismisses it.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Activity activity) {
        super(activity, R.style.MyDialog);
        setCancelable(false);
        setContentView(R.layout.oset_dialog_loading);
    }
}
