/*
 * Confirmation dialog with two text lines plus cancel and go-to buttons. The constructor inflates
 * confirm_dialog, widens the window to the screen width and wires both buttons to onClick. onClick
 * dismisses the dialog on any tap and, for the go-to button only, then calls the GotoListener
 * given to setOnGotoListener. The setters change the text of the first line, the second line and
 * the go-to button.
 */
package app.login;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.torvelio.base.R;
import com.torvelio.base.utils.TUtil;

/**
 * 两个按钮的dialog
 */
public class ConfirmDialog extends Dialog implements View.OnClickListener {

    public TextView firstText;
    public TextView secondText;
    public TextView cancelText;
    public TextView gotoText;
    public GotoListener gotoListener;

    /**
     * Back cancels the dialog, but a tap outside does not, unlike RealNameDialog.
     */
    public ConfirmDialog(Context context) {
        super(context, R.style.MyDialog);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.confirm_dialog);
        // Only the width is changed, to TUtil.getScreenWidth; the height stays as the window's
        // params already have it.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = TUtil.getScreenWidth(context);
        getWindow().setAttributes(params);
        firstText = findViewById(R.id.dialog_first_text);
        secondText = findViewById(R.id.dialog_second_text);
        cancelText = findViewById(R.id.cancel_text);
        gotoText = findViewById(R.id.goto_text);
        findViewById(R.id.dismiss_icon);
        gotoText.setOnClickListener(this);
        cancelText.setOnClickListener(this);
    }

    public void setFirstText(String firstText) {
        this.firstText.setText(firstText);
    }

    public void setSecondText(String second) {
        secondText.setText(second);
    }

    public void setGotoText(String gotoText) {
        this.gotoText.setText(gotoText);
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before the listener runs. The cancel button has no case below,
        // so it only closes the dialog.
        dismiss();
        switch (view.getId()) {
            case R.id.goto_text:
                // With no listener set, the go-to button just closes the dialog.
                if (gotoListener != null) {
                    gotoListener.onGoto();
                }
                break;
        }
    }

    public interface GotoListener {
        void onGoto();
    }

    public void setOnGotoListener(GotoListener gotoListener) {
        this.gotoListener = gotoListener;
    }

}
