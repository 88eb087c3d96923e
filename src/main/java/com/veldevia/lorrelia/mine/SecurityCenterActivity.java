/*
 * Security settings screen: it shows the cached phone number and whether a transaction password is
 * set, and its rows open password screens or a change-phone confirmation. The password status
 * comes from the isPwd value that MineFragment stores from user info.
 */
package com.veldevia.lorrelia.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.od.R;
import com.veldevia.lorrelia.contract.AffirmMessageDialog;
import com.veldevia.lorrelia.login.SetPasswordActivity;
import com.veldevia.lorrelia.login.UpdataPasswordActivity;

import common.util.sp.CommonUtils;

public class SecurityCenterActivity extends BaseActivity {

    @BindView(R.id.transition_password)
    public TextView transitionPassword;

    @BindView(R.id.tv_binding)
    public TextView tv_binding;

    @BindView(R.id.user_phone)
    public TextView userPhone;

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_security_center;
    }

    @Override
    public void initView() {
        setTitle("安全中心");
        userPhone.setText(CommonUtils.getString(mContext, "PHONE", ""));
        // Read only once in initView, so a password set in the meantime shows only after the
        // activity is recreated; a missing value counts as not set.
        boolean isPwd = CommonUtils.getBoolean(SecurityCenterActivity.this, "isPwd", false);
        if (!isPwd) {
            transitionPassword.setText("未设置");
        } else {
            transitionPassword.setText("已设置");
        }
    }

    @OnClick({R.id.rl_security4, R.id.rl_security3, R.id.rl_security1, R.id.rl_security2})
    public void rl_security(View view) {
        switch (view.getId()) {
            case R.id.rl_security4:// 设置交易密码
                startActivity(SetPasswordActivity.class);
                break;
            case R.id.rl_security3: //修改手机号码
                // Confirmation for changing the phone number, whose message warns that it can
                // change once in 30 days; the listener shown here only dismisses the dialog when
                // the cancel button is tapped.
                AffirmMessageDialog dialog = new AffirmMessageDialog(mContext);
                dialog.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        if (view.getId() == R.id.dialog_cancel) {
                            dialog.dismiss();
                        }
                    }
                });
                dialog.setTitle("修改手机号码");
                dialog.setBtnText("取消", "确认修改");
                dialog.show("30天可修改一次，是否确定修改");
                break;

            case R.id.rl_security2: //修改登录密码
                startActivity(UpdataPasswordActivity.class);
                break;
        }
    }
}
