/*
 * Runs SMS-code login on top of ForgetPasswordPresenter: one button asks the model to send a code
 * to the entered phone number, and another submits the number and code through the model's
 * register call. When showCodeSent is called, it starts a PhoneLoginTimer that onDestroy later
 * cancels. The callbacks showResetError and GetverificationCodeFail report by toast, while
 * showLoading and stopLoading do nothing.
 */
package com.veldevia.lorrelia.login;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.ToastUitl;
import com.veldevia.lorrelia.R;

import app.common.util.text.TextHelper;

import app.login.ForgetPasswordPresenter;
import app.login.ForgetPasswordView;
import app.login.PhoneLoginTimer;
import app.login.ResetPasswordSubscriber;
import app.login.VerifyCodeSubscriber;

import java.util.HashMap;
import java.util.Map;

/**
 * Description:手机短信登入
 */


public class PhoneLoginActivity extends BaseActivity<ForgetPasswordPresenter> implements ForgetPasswordView {
    /**
     * Null until the first showCodeSent; onDestroy depends on that null check.
     */
    public CountDownTimer countDownTimer; // 倒计时相关
    @BindView(R.id.Forget_Password_Phone_Number)
    public EditText mForget_Password_Phone_Number;
    @BindView(R.id.Forget_Password_Code)
    public EditText mForget_Password_Code; // 验证码
    @BindView(R.id.Forget_Password_Send_Code)
    public TextView mForget_Password_Send_Code; // 发送验证码
    /**
     * Read only in the empty-phone check of the send branch. The send request itself puts the
     * literal codeType "1".
     */
    public String codeType = "2";

    @Override
    public int getLayoutId() {
        return R.layout.third_activity_phone_login;
    }

    @Override
    public void initPresenter() {
        mPresenter = new ForgetPasswordPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("");
    }


    /**
     * 发送验证码
     */
    @Override
    public void showCodeSent(String msg) {
        ToastUitl.showShort(this, "验证码发送成功!");
        // 60000 ms in total with 1000 ms intervals, so the timer ticks roughly once a second for
        // one minute.
        countDownTimer = new PhoneLoginTimer(this, 60000, 1000);
        countDownTimer.start();
    }

    @Override
    public void showResetError(String msg) {
        ToastUitl.showShort(this, "" + msg);
    }

    @Override
    public void showResetSuccess(String msg) {
        ToastUitl.showShort(this, "");
    }

    @OnClick({R.id.Forget_Password_Send_Code, R.id.Forget_Password_Submit})
    public void Onclicks(View view) {
        switch (view.getId()) {
            case R.id.Forget_Password_Send_Code: // 发送验证码
                // A code is requested only while the send button's text is empty; if the button
                // shows any text, the click does nothing.
                if (mForget_Password_Send_Code.getText().toString().equals("")) {
                    if (TextHelper.isEmpty(mForget_Password_Phone_Number)) {
                        // With codeType still at its initial "2", this takes the else branch and
                        // asks for the phone number.
                        if (codeType.equals("1")) {
                            ToastUitl.showLong(this, "");
                        } else {
                            ToastUitl.showLong(this, "请输入您的手机号!");
                        }
                        return;
                    }
                    // The phone number goes under username together with codeType "1", and
                    // VerifyCodeSubscriber receives the reply.
                    Map<String, String> mapsPhoneNumber = new HashMap<>();
                    mapsPhoneNumber.put("username", "" + TextHelper.newBuilder("").append(mForget_Password_Phone_Number.getText().toString()).toString());
                    mapsPhoneNumber.put("codeType", "1");
                    mPresenter.mRxManage.add(mPresenter.mModel.sendVerificationCode(mapsPhoneNumber, new VerifyCodeSubscriber(mPresenter, mPresenter.mContext)));
                }

                break;
            case R.id.Forget_Password_Submit: // 提交按钮
                // The phone is checked before the code, so only the first missing field is
                // reported and no request is made.
                if (TextHelper.isEmpty(mForget_Password_Phone_Number)) {
                    ToastUitl.showLong(this, "请输入您的手机号!");
                    return;
                }
                if (TextHelper.isEmpty(mForget_Password_Code)) {
                    ToastUitl.showLong(this, "验证码不能为空!");
                    return;
                }
                Map<String, String> mapsRegister = new HashMap<>();
                // The entered code is sent as passCode alongside username and source "3", and the
                // request runs through mModel.register with ResetPasswordSubscriber.
                mapsRegister.put("passCode", "" + TextHelper.newBuilder("").append(mForget_Password_Code.getText().toString()).toString());
                mapsRegister.put("username", mForget_Password_Phone_Number.getText().toString());
                mapsRegister.put("source", "3");
                mPresenter.mRxManage.add(mPresenter.mModel.register(mapsRegister, new ResetPasswordSubscriber(mPresenter, mPresenter.mContext)));
                break;
        }
    }

    /**
     * 错误信息
     */
    @Override
    public void GetverificationCodeFail(String err) {
        ToastUitl.showShort(this, ""+err);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }


    /**
     * 销毁倒计时
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is cancelled after super.onDestroy so that it stops ticking for a destroyed
        // screen. The null check covers the case where showCodeSent never ran.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
