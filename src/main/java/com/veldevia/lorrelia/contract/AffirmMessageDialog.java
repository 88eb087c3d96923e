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
        v.setOnClickListener(2131230899, this);
        v.setOnClickListener(2131230897, this);
    }

    @Override
    public int getContentViewId() {
        return 2131427425;
    }

    public void hideCancelBtn() {
        v.getView(2131230899).setVisibility(View.GONE);
    }

    @Override
    public void onClick(final View view) {
        if (view.getId() == 2131230899) {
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
        v.setText(2131230899, text);
        v.setText(2131230897, text2);
    }

    public void show(final String text) {
        v.setText(2131231651, text);
        super.show();
    }
}
