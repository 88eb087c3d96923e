/*
 * Collects a phone number, SMS code, password and invitation code, then submits them as a
 * registration request through PasswordPresenter. Getting a code takes two steps. The send-code
 * click opens a NetEase captcha, and its listener's onValidate passes the validate token to
 * requestCodeWithValidate, which calls sendCode to forward the token and the phone number to the
 * presenter. showCodeSent then starts a 60 second RegisterTimer held in countDownTimer, which
 * onDestroy cancels. Submission validates the fields in a fixed order, hashes the password with
 * md5 and hands the map to the presenter's model; showSubmitSuccess closes the screen, while
 * errors only show a toast.
 */
package com.veldevia.lorrelia.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.ToastUitl;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.nis.captcha.CaptchaListener;
import com.veldevia.lorrelia.R;

import app.common.util.text.TextHelper;
import app.login.RegisterTimer;
import app.login.PasswordPresenter;
import app.login.RegisterSubscriber;
import app.login.PasswordView;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity<PasswordPresenter> implements PasswordView {
    /**
     * Holds the account name; both the send-code path and submission read it, and it is sent as
     * "username" in both requests.
     */
    @BindView(R.id.mForget_Password_Phone_Number)
    public EditText mForget_Password_Phone_Number;
    @BindView(R.id.mForget_Password_Code)
    public EditText mForget_Password_Code;
    @BindView(R.id.mForget_Password_Send_Code)
    public TextView mForget_Password_Send_Code;
    @BindView(R.id.mForget_Password_NewPassword)
    public EditText mForget_Password_NewPassword;
    /**
     * Must be non-empty for submission; its text is sent as "inviteCode".
     */
    @BindView(R.id.invitation_code)
    public EditText invitationCode;
    /**
     * Submission is refused with a toast until this box is checked, before any other field is
     * looked at.
     */
    @BindView(R.id.selectLogin)
    public CheckBox selectLogin;
    /**
     * Built once in initView and passed to Captcha.getInstance().init on every send-code click.
     */
    public CaptchaConfiguration captchaConfig;
    /**
     * Picks the empty-account prompt on the send-code path: "1" asks for an email account and any
     * other value asks for a phone number; it starts as "2" and nothing in this class changes it.
     */
    public String loginType = "2";
    /**
     * Holds the running code countdown so onDestroy can cancel it; it stays null until a code has
     * been sent.
     */
    public CountDownTimer countDownTimer;

    /**
     * Static bridge that captchaListener uses to reach sendCode on the given activity once the
     * captcha passes.
     */
    public static void requestCodeWithValidate(RegisterActivity activity, String validate) {
        activity.sendCode(validate);
    }


    /**
     * MD5
     */
    public static String md5(String string) {
        // Null or empty input returns "" without hashing.
        if (TextUtils.isEmpty(string)) {
            return "";
        }
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            // Hashes the string's bytes in the platform default charset into a 16-byte digest.
            byte[] bytes = md5.digest(string.getBytes());
            String result = "";
            for (byte b : bytes) {
                // Masking with 0xff maps a negative byte into 0..255 before hex conversion; for
                // example, byte -1 becomes 255 and prints "ff".
                String temp = Integer.toHexString(b & 0xff);
                // toHexString drops leading zeros, so byte 10 gives "a" and is padded to "0a";
                // this keeps every byte at two characters and the whole result at 32 lowercase hex
                // characters.
                if (temp.length() == 1) {
                    temp = "0" + temp;
                }
                result += temp;
            }
            return result;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when the MD5 algorithm is unavailable; callers then get "", the same as for
        // empty input.
        return "";
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initPresenter() {
        mPresenter = new PasswordPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("快速注册");
        // Registers captchaListener as the callback, so a finished captcha continues in
        // onValidate.
        captchaConfig = new CaptchaConfiguration.Builder()
                .captchaId("YOUR_CAPTCHA_ID")
                .listener(captchaListener)
                .build(this);
    }


    /**
     * Only onValidate acts; closing the captcha or an error leaves the screen as it was, and no
     * code is requested.
     */
    public CaptchaListener captchaListener = new CaptchaListener() {
        @Override
        public void onClose(Captcha.CloseType closeType) {

        }

        @Override
        public void onValidate(String result, String validate, String msg) {
            // A non-empty validate token means the captcha passed and the code request goes ahead
            // with it; an empty token shows a failure toast and nothing is sent.
            if (!TextUtils.isEmpty(validate)) {

                Log.e("XXXXXXX", "" + validate);
                RegisterActivity.requestCodeWithValidate(RegisterActivity.this, validate);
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
    @OnClick({R.id.mTvUserAgreement, R.id.mTvSecretStrategy, R.id.mForget_Password_Send_Code, R.id.submits})
    public void Onclicks(View view) {
        // A new Bundle per click carries "Type" to LoginGlideWebViewActivity: "1" for the user
        // agreement link and "2" for the privacy policy link.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.mTvUserAgreement:   //用户协议
                bundle.putString("Type", "1");
                startActivity(LoginGlideWebViewActivity.class, bundle);
                break;
            case R.id.mTvSecretStrategy:  //隐私政策
                bundle.putString("Type", "2");
                startActivity(LoginGlideWebViewActivity.class, bundle);
                break;
            case R.id.mForget_Password_Send_Code: //获取验证码
                // Clicks are ignored unless the button label still reads the initial get-code
                // text, so whatever changes that label decides whether another code can be
                // requested.
                if (mForget_Password_Send_Code.getText().toString().equals("获取验证码")) {
                    if (TextHelper.isEmpty(mForget_Password_Phone_Number)) {
                        if (loginType.equals("1")) {
                            ToastUitl.showLong(this, "请输入您的邮箱账号!");
                        } else {
                            ToastUitl.showLong(this, "请输入您的手机号!");
                        }
                    } else {
                        // With an account entered, the captcha is shown; the actual code request
                        // waits for onValidate.
                        Captcha.getInstance().init(captchaConfig).validate();
                    }
                }
                break;
            case R.id.submits: //完成
                // Checks run in this order and stop at the first failure, each with its own toast:
                // agreement, account, code, password present, password at least 8 characters, then
                // invitation code. For example, a 7-character password with everything else filled
                // stops at the length check.
                if (!selectLogin.isChecked()) {
                    ToastUitl.showShort(this, "请先同意隐私政策！");
                } else if (TextHelper.isEmpty(mForget_Password_Phone_Number)) {
                    ToastUitl.showLong(this, "请输入您的手机号!");
                } else if (TextHelper.isEmpty(mForget_Password_Code)) {
                    ToastUitl.showLong(this, "验证码不能为空!");
                } else if (TextHelper.isEmpty(mForget_Password_NewPassword)) {
                    ToastUitl.showLong(this, "密码不能为空!");
                } else if (mForget_Password_NewPassword.getText().toString().length() < 8) {
                    ToastUitl.showLong(this, "密码不能小于8位!");
                } else if (TextHelper.isEmpty(invitationCode)) {
                    ToastUitl.showLong(this, "邀请码不能为空!");
                } else {
                    // Only the MD5 hex of the password is sent, never the typed text.
                    String mPassword = md5(mForget_Password_NewPassword.getText().toString());
                    Map<String, String> mMap = new HashMap<>();
                    mMap.put("inviteCode", TextHelper.newBuilder("").append(invitationCode.getText().toString()).toString());
                    mMap.put("passCode", "" + mForget_Password_Code.getText().toString());
                    mMap.put("password", "" + mPassword);
                    mMap.put("username", "" + mForget_Password_Phone_Number.getText().toString());
                    // Every registration is sent with "source" fixed to "3".
                    mMap.put("source", "3");
                    PasswordPresenter presenter = mPresenter;
                    // The subscription is added to the presenter's mRxManage, and a
                    // RegisterSubscriber built from the presenter and its context handles the
                    // response.
                    presenter.mRxManage.add(presenter.mModel.register(mMap, new RegisterSubscriber(presenter, presenter.mContext)));
                }
                break;

        }
    }

    /**
     * 发送验证码
     */
    public final void sendCode(String validate) {

        Map<String, String> params = new HashMap<>();
        params.put("username", TextHelper.newBuilder("").append(mForget_Password_Phone_Number.getText().toString()).toString());
        // codeType is "1" here, while the transaction-password screen sends "2"; the captcha token
        // travels with it as "validate".
        params.put("codeType", "1");
        params.put("validate", "" + validate);
        //短信验证码
        mPresenter.requestVerificationCode(params);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * Code-sent callback: starts a countdown of 60 * 1000 = 60000 ms that ticks every 1000 ms,
     * which is 60 ticks, and stores it for onDestroy.
     */
    @Override
    public void showCodeSent(String msg) {
        ToastUitl.showShort(RegisterActivity.this, "验证码发送成功!");
        countDownTimer = new RegisterTimer(this, 60 * 1000, 1000);
        countDownTimer.start();
    }

    @Override
    public void showUpdateSuccess(String msg) {

    }

    /**
     * After success the activity closes; showSubmitError leaves it open so the input can be
     * corrected.
     */
    @Override
    public void showSubmitSuccess(String msg) {
        ToastUitl.showShort(RegisterActivity.this, "注册成功!");
        finish();
    }

    @Override
    public void showSubmitError(String msg) {
        ToastUitl.showShort(RegisterActivity.this, msg + "");
    }

    @Override
    public void showUpdateError(String msg) {

    }

    /**
     * Shows the message for a failed code request; no countdown is started.
     */
    @Override
    public void GetverificationCodeFail(String msg) {
        ToastUitl.showShort(this, msg + "");
    }

    @Override
    public void onDestroy() {
        // Cancelling stops the countdown from ticking after the activity is destroyed; the null
        // check covers the case where no code was ever sent.
        super.onDestroy();
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

}
