/*
 * Sets or changes a transaction password. The phone number is shown from stored preferences, an
 * SMS code is requested behind a captcha, and the new password, entered twice, is submitted as an
 * MD5 hash. The send-code path runs captcha, then captchaListener.onValidate, then
 * requestCodeWithValidate, then sendCode. showCodeSent starts a 60 second SendCodeTimer held in
 * countDownTimer until onDestroy cancels it. A successful submit stores "isPwd" as true in
 * preferences and closes the screen.
 */
package com.veldevia.lorrelia.login;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.nis.captcha.CaptchaListener;
import com.veldevia.lorrelia.R;

import app.common.util.text.TextHelper;
import common.util.sp.CommonUtils;
import app.login.PasswordPresenter;
import app.login.LoginPasswordSubscriber;
import app.login.PasswordView;
import app.login.SendCodeTimer;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

/**
 * 设置 修改交易密码
 */
public class SetPasswordActivity extends BaseActivity<PasswordPresenter> implements PasswordView {
    /**
     * A TextView rather than an editable field; initView fills it from the stored "PHONE" value.
     */
    @BindView(R.id.mForget_Password_Phone_Number)
    public TextView mForget_Password_Phone_Number;
    @BindView(R.id.mForget_Password_Code)
    public EditText mForget_Password_Code;
    @BindView(R.id.mForget_Password_Send_Code)
    public TextView mForget_Password_Send_Code;
    @BindView(R.id.mForget_Password_NewPassword)
    public EditText mForget_Password_NewPassword;
    /**
     * Submission requires this field's text to equal the new password exactly.
     */
    @BindView(R.id.invitation_code)
    public EditText invitationCode;
    public CountDownTimer countDownTimer;
    public CaptchaConfiguration captchaConfig;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_password;
    }

    @Override
    public void initPresenter() {
        mPresenter = new PasswordPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("交易密码");
        // The send-code and submit checks both treat an empty value here as a missing phone
        // number.
        mForget_Password_Phone_Number.setText(CommonUtils.get(mContext, "PHONE", ""));

        captchaConfig = new CaptchaConfiguration.Builder()
                .captchaId("YOUR_CAPTCHA_ID")
                .listener(captchaListener)
                .build(this);
    }


    /**
     * Only onValidate acts: a non-empty validate token continues to sendCode and an empty one
     * shows a failure toast, while closing or an error does nothing.
     */
    public CaptchaListener captchaListener = new CaptchaListener() {
        @Override
        public void onClose(Captcha.CloseType closeType) {

        }

        @Override
        public void onValidate(String result, String validate, String msg) {
            if (!TextUtils.isEmpty(validate)) {
                Log.e("XXXXXXX", "" + result);
                Log.e("XXXXXXX", "" + validate);
                Log.e("XXXXXXX", "" + msg);
                SetPasswordActivity.requestCodeWithValidate(SetPasswordActivity.this, validate);
            } else {
                Toast.makeText(getApplicationContext(), "验证失败", Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onError(int code, String message) {

        }

        @Override
        public void onReady() {
        }
    };

    /**
     * Static bridge the listener uses to call sendCode on this activity.
     */
    public static void requestCodeWithValidate(SetPasswordActivity activity, String validate) {
        activity.sendCode(validate);
    }


    @OnClick({R.id.mForget_Password_Send_Code, R.id.submits})
    public void Onclicks(View view) {
        switch (view.getId()) {
            case R.id.mForget_Password_Send_Code: //获取验证码
                // Clicks are ignored unless the label still reads the initial get-code text.
                if (mForget_Password_Send_Code.getText().toString().equals("获取验证码")) {
                    // The empty check reads the displayed text, because the number comes from
                    // preferences rather than from typing.
                    if (StringUtils.isEmpty(mForget_Password_Phone_Number.getText().toString())) {
                        ToastUitl.showLong(this, "请输入您的手机号!");
                    } else {
                        Captcha.getInstance().init(captchaConfig).validate();
                    }
                }
                break;
            case R.id.submits: //完成
                // Checks stop at the first failure: phone, code, password present, password at
                // least 8 characters, then exact match with the repeat field. For example,
                // "abcd1234" with "abcd1235" in the repeat field passes the length check and fails
                // the match.
                if (StringUtils.isEmpty(mForget_Password_Phone_Number.getText().toString())) {
                    ToastUitl.showLong(this, "请输入您的手机号!");
                } else if (TextHelper.isEmpty(mForget_Password_Code)) {
                    ToastUitl.showLong(this, "验证码不能为空!");
                } else if (TextHelper.isEmpty(mForget_Password_NewPassword)) {
                    ToastUitl.showLong(this, "密码不能为空!");
                } else if (mForget_Password_NewPassword.getText().toString().length() < 8) {
                    ToastUitl.showLong(this, "密码不能小于8位!");
                } else if (!mForget_Password_NewPassword.getText().toString().equals(invitationCode.getText().toString())) {
                    ToastUitl.showLong(this, "两次输入的密码不一致!");
                } else {
                    // Only the code and the MD5 hex of the password are sent; the phone number is
                    // not part of this request.
                    String mPassword = md5(mForget_Password_NewPassword.getText().toString());
                    Map<String, String> mMap = new HashMap<>();
                    mMap.put("code", TextHelper.newBuilder("").append(mForget_Password_Code.getText().toString()).toString());
                    mMap.put("transactionPassword", "" + mPassword);
                    PasswordPresenter presenter = mPresenter;
                    // A LoginPasswordSubscriber built from the presenter and its context handles
                    // the response.
                    presenter.mRxManage.add(presenter.mModel.setTransactionPassword(mMap, new LoginPasswordSubscriber(presenter, presenter.mContext)));
                }
                break;

        }
    }

    @Override
    public void showCodeSent(String msg) {
        ToastUitl.showShort(SetPasswordActivity.this, "验证码发送成功!");
        // 60 * 1000 = 60000 ms at 1000 ms per tick gives 60 ticks; the timer is stored so
        // onDestroy can cancel it.
        countDownTimer = new SendCodeTimer(this, 60 * 1000, 1000);
        countDownTimer.start();
    }

    @Override
    public void showSubmitSuccess(String msg) {
        // Records in preferences that a transaction password is now set, before the screen closes.
        CommonUtils.put(this, "isPwd", true);
        ToastUitl.showShort(SetPasswordActivity.this, "设置成功!");
        finish();
    }

    @Override
    public void showSubmitError(String msg) {
        ToastUitl.showShort(SetPasswordActivity.this, msg + "");
    }

    @Override
    public void GetverificationCodeFail(String msg) {
        ToastUitl.showShort(this, msg + "");
    }

    @Override
    public void onDestroy() {
        // The null check covers leaving before any code was sent.
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
    /**
     * 发送验证码
     */
    public final void sendCode(String validate) {

        Map<String, String> params = new HashMap<>();
        params.put("username", TextHelper.newBuilder("").append(mForget_Password_Phone_Number.getText().toString()).toString());
        // codeType "2" sets this request apart from the registration screen's "1"; the captcha
        // token goes with it.
        params.put("codeType", "2");
        params.put("validate", "" + validate);
        //短信验证码
        mPresenter.requestVerificationCode(params);
    }


    /**
     * MD5
     */
    public static String md5(String string) {
        // Same encoding as RegisterActivity.md5: "" for null or empty input or a missing
        // algorithm, otherwise 32 lowercase hex characters, two per digest byte with a leading
        // zero where needed.
        if (TextUtils.isEmpty(string)) {
            return "";
        }
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            byte[] bytes = md5.digest(string.getBytes());
            String result = "";
            for (byte b : bytes) {
                String temp = Integer.toHexString(b & 0xff);
                if (temp.length() == 1) {
                    temp = "0" + temp;
                }
                result += temp;
            }
            return result;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The loading and update callbacks are left empty on this screen.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showUpdateSuccess(String msg) {

    }

    @Override
    public void showUpdateError(String msg) {

    }
}
