/*
 * Shows a fixed layout under the shared dialog style; nothing is passed in but the owning
 * activity.
 */
package sdk.ads.core.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.kc.openset.R;

/**
 * The rules of the lucky dial; its button closes it.
 */
public class RuleDialog extends Dialog {

    public RuleDialog(Activity activity) {
        super(activity, R.style.MyDialog);
        setContentView(R.layout.oset_dialog_rule);
        findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back also closes it, since it stays cancelable by default.
                dismiss();
            }
        });
    }
}
