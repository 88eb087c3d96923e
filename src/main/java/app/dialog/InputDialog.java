/*
 * A two-button dialog with a title and an editable text field, built on BaseDialog's layout and
 * its view helper v. Both buttons are wired to onClick in the constructor. The left button
 * dismisses the dialog and then, like the right one, passes the click on to the base class.
 * show(tip) fills the field before the dialog appears.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.od.R;

import app.home.content.BaseDialog;

public class InputDialog extends BaseDialog{

    public InputDialog(Context context) {
        super(context);
        initCenterLayout();
        v.setOnClickListener(R.id.btnLeft,this);
        v.setOnClickListener(R.id.btnRight,this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.dialog_input;
    }

    public void setBtnText(String left, String right) {
        v.setText(R.id.btnLeft, left);
        v.setText(R.id.btnRight, right);
    }

    public void setTitle(String title) {
        v.setText(R.id.tv_title, title);
    }

    public String getInputText() {
        return ((EditText) v.getView(R.id.et_input)).getText().toString();
    }

    /**
     * Overwrites any earlier input with tip on each call, so getInputText returns tip unless the
     * user edits it.
     */
    public void show(String tip) {
        v.setText(R.id.et_input, tip);
        super.show();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnLeft) {
            //		取消
            this.dismiss();
        }
        super.onClick(view);
    }

}
