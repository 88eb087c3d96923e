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
        if (view.getId() == R.id.dialog_cancel) {
            this.dismiss();
        }
        super.onClick(view);
    }

    public void setBtnText(final int n, final int n2) {
        this.setBtnText(this.mContext.getString(n), this.mContext.getString(n2));
    }

    public void setTitle(final String s) {
        v.setText(R.id.tv_title, s);
    }

    public void show(final int n) {
        this.show(this.mContext.getResources().getString(n));
    }

    public void setBtnText(final String text, final String text2) {
        v.setText(R.id.dialog_cancel, text);
        v.setText(R.id.tv_left, text2);
    }

    public void show(final String text) {
        v.setText(R.id.dialog_message, text);
        super.show();
    }
}
