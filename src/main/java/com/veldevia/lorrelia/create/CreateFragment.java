/*
 * Shows the create screen. Two of its three buttons open SelectActivity and tell it which list to
 * show through the "SelectType" extra. The third button only shows a not-yet-available toast.
 */
package com.veldevia.lorrelia.create;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseFragment;
import com.torvelio.base.utils.ToastUitl;
import com.od.R;

/**
 * Describe: 创建页
 */


public class CreateFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    public TextView titleTxt;


    @OnClick({R.id.id_order, R.id.id_equi, R.id.id_add_equipment})
    public void Onclicks(View view) {
        // A fresh bundle is built for each click; SelectActivity reads "SelectType" from it in
        // initView.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.id_order:
                // SelectActivity's loadData only treats "4" specially, so "1" and "2" send the
                // same request parameters.
                bundle.putString("SelectType", "2");
                startActivity(SelectActivity.class, bundle);
                break;
            case R.id.id_equi:
                bundle.putString("SelectType", "1");
                startActivity(SelectActivity.class, bundle);
                break;
            case R.id.id_add_equipment:
                ToastUitl.showShort(getContext(), "暂未开放");
                break;
        }
    }
    @Override
    public void initPresenter() {
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_create;
    }

    @Override
    public void initView() {
        titleTxt.setText("创建");
    }

}
