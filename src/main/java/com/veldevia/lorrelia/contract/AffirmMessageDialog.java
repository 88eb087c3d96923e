/*
 * Confirmation dialog with a title, a message and two buttons, laid out centred through
 * BaseDialog. Clicks on dialog_cancel and tv_left both reach onClick, which closes the dialog
 * itself for the cancel button and then hands every click on to BaseDialog.onClick. Title and
 * button texts are set before show(String), which fills in the message and then displays the
 * dialog.
 */
package com.veldevia.lorrelia.contract;

import android.content.Context;
import android.view.View;

import com.od.R;

import app.home.content.BaseDialog;

public class AffirmMessageDialog extends BaseDialog
{
    public AffirmMessageDialog(Context context) {
        super(context);
        initCenterLayout();
        v.setOnClickListener(R.id.dialog_cancel, this);
        v.setOnClickListener(R.id.tv_left, this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.dialog_affirm_message;
    }

    public void hideCancelBtn() {
        v.getView(R.id.dialog_cancel).setVisibility(View.GONE);
    }

    @Override
    public void onClick(final View view) {
        // Dismiss comes before super.onClick, so the dialog is already closed when the cancel
        // click is passed on.
        if (view.getId() == R.id.dialog_cancel) {
            this.dismiss();
        }
        super.onClick(view);
    }

    /**
     * The resource-id overloads resolve their strings through mContext and delegate to the String
     * versions.
     */
    public void setBtnText(final int cancelTextId, final int confirmTextId) {
        this.setBtnText(this.mContext.getString(cancelTextId), this.mContext.getString(confirmTextId));
    }

    public void setTitle(final String title) {
        v.setText(R.id.tv_title, title);
    }

    public void show(final int textId) {
        this.show(this.mContext.getResources().getString(textId));
    }

    public void setBtnText(final String cancelText, final String confirmText) {
        v.setText(R.id.dialog_cancel, cancelText);
        v.setText(R.id.tv_left, confirmText);
    }

    /**
     * The message is written before super.show, so the text is already in place when the dialog
     * appears.
     */
    public void show(final String text) {
        v.setText(R.id.dialog_message, text);
        super.show();
    }
}
