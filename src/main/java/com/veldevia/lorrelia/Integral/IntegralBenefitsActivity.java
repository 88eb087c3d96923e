/*
 * Points summary screen. Its only behaviour is closing itself when the return view is clicked.
 */
package com.veldevia.lorrelia.Integral;

import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.od.R;

/**
 * 积分效益汇总
 */

public class IntegralBenefitsActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_benefits;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
    }

    /**
     * Bound to the return view through the click listener set in the binding class.
     */
    @OnClick(R.id.tv_return)
    public void tv_return(){
        finish();
    }

}
