/*
 * Shows the base library's loading layout in the MyDialog style, as a cancelable dialog as wide as
 * the screen.
 */
package app.home.content;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;

import com.torvelio.base.R;
import com.torvelio.base.utils.TUtil;

public class RealNameDialog extends Dialog {

    public RealNameDialog(Context context) {
        super(context, R.style.MyDialog);
        // Back and a tap outside both dismiss the dialog.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.loading);
        // The attributes are changed on the returned object and then set back. The new width only
        // takes effect through setAttributes.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The window is stretched to the full screen width.
        params.width = TUtil.getScreenWidth(context);
        getWindow().setAttributes(params);
    }
}
