/*
 * Dialog in the MyDialog style that shows dialog_full_width_view. After setContentView it is
 * widened by writing TUtil's screen width into its window attributes. A back press cancels it, but
 * a touch outside does not.
 */
package app.mine;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;

import com.torvelio.base.R;
import com.torvelio.base.utils.TUtil;

public class FullWidthDialog extends Dialog {
    public FullWidthDialog(Context context) {
        super(context, R.style.MyDialog);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_full_width_view);
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = TUtil.getScreenWidth(context);
        this.getWindow().setAttributes(lp);
    }
}
