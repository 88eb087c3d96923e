/*
 * Built once per result, with the award text. It stays cancelable by default, so back closes it
 * too.
 */
package sdk.ads.core.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.kc.openset.R;

/**
 * Tells the prize a spin of the dial won; its button closes it.
 */
public class PrizeDialog extends Dialog {

    public PrizeDialog(Activity activity, String award) {
        super(activity, R.style.MyDialog);
        setContentView(R.layout.oset_dialog_prize);
        ((TextView) findViewById(R.id.tv_content)).setText(activity.getString(R.string.oset_prize, award));
        findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
