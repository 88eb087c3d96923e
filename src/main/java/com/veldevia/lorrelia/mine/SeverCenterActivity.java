/*
 * Activity that only inflates activity_sever_center; it creates no presenter and does no setup in
 * initView.
 */
package com.veldevia.lorrelia.mine;

import com.torvelio.base.bases.BaseActivity;
import com.veldevia.lorrelia.R;

public class SeverCenterActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_sever_center;
    }
    @Override
    public void initPresenter() {
    }
    @Override
    public void initView() {
    }
}
