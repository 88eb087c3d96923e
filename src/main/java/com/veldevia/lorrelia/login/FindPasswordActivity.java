/*
 * Runs a password reset screen in two steps: first it requests an SMS code behind a captcha, then
 * it submits that code with a new password. Tapping the send button checks the phone field and
 * starts the captcha. A non-empty validate token from the captcha listener goes through
 * onCaptchaPassed to requestSmsCode, which asks the presenter for a code. When the presenter
 * reports the code was sent through showCodeSent, a 60-second countdown starts. Tapping submit
 * checks the inputs, hashes the new password with MD5 and hands the parameters to the presenter's
 * model, and the presenter's mRxManage keeps the resulting subscription.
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
import com.torvelio.base.utils.ToastUitl;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.nis.captcha.CaptchaListener;
import com.od.R;

import app.common.util.text.TextHelper;
import app.login.FindPasswordTimer;
import app.login.PasswordPresenter;
import app.login.ModifyPasswordSubscriber;
import app.login.PasswordView;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public class FindPasswordActivity extends BaseActivity<PasswordPresenter> implements PasswordView {

    @BindView(R.id.forget_Password_Phone_Number)
    public EditText mForget_Password_Phone_Number;
    @BindView(R.id.forget_Password_Code)
    public EditText mForget_Password_Code;
    @BindView(R.id.forget_Password_Send_Code)
    public TextView mForget_Password_Send_Code;
    @BindView(R.id.forget_Password_NewPassword)
    public EditText mForget_Password_NewPassword;
    @BindView(R.id.invitationCode)
    public EditText invitationCode;

    /**
     * Created only in showCodeSent and cancelled in onDestroy; it stays null until a code has been
     * sent.
     */
    public CountDownTimer countDownTimer;
    /**
     * Routes the captcha token to requestSmsCode; the anonymous listener calls it and passes the
     * activity explicitly.
     */
    public static void onCaptchaPassed(FindPasswordActivity activity, String validate) {
        activity.requestSmsCode(validate);
    }
    /**
     * Both buttons share this handler, which chooses the branch by the clicked view's id.
     */
    @OnClick({R.id.forget_Password_Send_Code, R.id.forget_Password_Forget})
    public void Onclicks(View view) {
        switch (view.getId()) {
            case R.id.forget_Password_Send_Code:
                //发送验证码
                if(mForget_Password_Send_Code.getText().toString().equals("获取验证码")){
                    if (TextHelper.isEmpty(mForget_Password_Phone_Number)) {
                        ToastUitl.showLong(this, "请输入您的手机号!");
                        return;
                    }
                    // Depends on initView having built captchaConfiguration first; before that the
                    // field is null.
                    Captcha.getInstance().init(captchaConfiguration).validate();
                }
                break;
            case R.id.forget_Password_Forget:
                //重置密码
                if (TextHelper.isEmpty(mForget_Password_Phone_Number)) {
                    ToastUitl.showLong(this, "请输入您的手机号!");
                    return;
                }
                if (TextHelper.isEmpty(mForget_Password_Code)) {
                    ToastUitl.showLong(this, "验证码不能为空!");
                    return;
                }
                if (TextHelper.isEmpty(mForget_Password_NewPassword)) {
                    ToastUitl.showLong(this, "密码不能为空!");
                    return;
                }
                // Length counts chars, so a password of 7 characters is rejected and one of 8 is
                // accepted.
                if (mForget_Password_NewPassword.getText().toString().length()<8){
                    ToastUitl.showLong(this, "密码不能小于8位!");
                    return;
                }
                // The new password must equal the text of the invitationCode field exactly,
                // including case and spaces.
                if(!mForget_Password_NewPassword.getText().toString().equals(invitationCode.getText().toString())){
                    ToastUitl.showLong(this, "两次输入的密码不一致!");
                    return;
                }
                // Stays empty if MD5 is unavailable, and in that case an empty newPwd is sent.
                String newPwd="";
                String input = mForget_Password_NewPassword.getText().toString();
                if (!TextUtils.isEmpty(input)) {
                    try {
                        MessageDigest md = MessageDigest.getInstance("MD5");
                        // getBytes uses the platform default charset, so for non-ASCII passwords
                        // the digest depends on that charset.
                        byte[] digest = md.digest(input.getBytes());
                        StringBuilder sb = new StringBuilder();
                        for (byte b : digest) {
                            // Masking with 0xff maps the signed byte into 0–255, so byte -1 gives
                            // "ff" instead of "ffffffff". A byte of 10 gives "a", which is padded
                            // below to "0a". Each of the 16 digest bytes therefore adds exactly
                            // two chars, for 32 lowercase hex chars in total.
                            String i = Integer.toHexString(b & 0xff);
                            if (i.length() == 1) {
                                i = "0" + i;
                            }
                            sb.append(i);
                        }
                        newPwd = sb.toString();
                    } catch (NoSuchAlgorithmException e) {
                        e.printStackTrace();
                    }
                }
                Map<String, String> params = new HashMap<>();
                params.put("code", TextHelper.builder("").append(mForget_Password_Code.getText().toString()).toString());
                params.put("newPwd", ""+newPwd);
                // Fixed at "1" here, while the code request in requestSmsCode sends codeType "2".
                params.put("type", "1");
                params.put("userName", ""+mForget_Password_Phone_Number.getText().toString());
                // The request goes straight to the presenter's model instead of through a
                // presenter method, and the returned subscription is added to the presenter's
                // mRxManage.
                PasswordPresenter presenter = mPresenter;
                presenter.mRxManage.add(presenter.mModel.updateLoginPassword(params,
                        new ModifyPasswordSubscriber(presenter, presenter.mContext)));

                break;
            default:
                break;
        }
    }

    /**
     * The loading and update callbacks are empty, so the screen shows no progress or result for
     * them.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showUpdateSuccess(String message) {

    }

    @Override
    public void showUpdateError(String message) {

    }

    @Override
    public void GetverificationCodeFail(String message) {
        ToastUitl.showShort(this,""+message);
    }

    @Override
    public void showCodeSent(String msg) {
        ToastUitl.showShort(this,"验证码发送成功!");
        // Counts down 60000 ms in 1000 ms steps, so it ticks about once a second for one minute.
        countDownTimer = new FindPasswordTimer(FindPasswordActivity.this, 1000*60, 1000);
        countDownTimer.start();
    }

    @Override
    public void showSubmitError(String message) {
        ToastUitl.showShort(this,""+message);
    }

    @Override
    public void showSubmitSuccess(String message) {
        ToastUitl.showShort(this,"设置成功!");
        // Closes the screen after a successful reset.
        finish();
    }

    @Override
    public void initPresenter() {
        mPresenter = new PasswordPresenter(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_password;
    }

    @Override
    public void initView() {
        setTitle("找回密码");
        // This works because captchaListener is set by a field initializer, so it already exists
        // when initView runs.
        captchaConfiguration = new CaptchaConfiguration.Builder()
                .captchaId("YOUR_CAPTCHA_ID")
                .listener(captchaListener)
                .build(this);
    }

    public CaptchaConfiguration captchaConfiguration;
    /**
     * Only onValidate acts, and ready, close and error events are ignored. An empty or null
     * validate token counts as failure and only shows a toast.
     */
    public CaptchaListener captchaListener = new CaptchaListener() {
        @Override
        public void onReady() {

        }

        @Override
        public void onValidate(String result, String validate, String message) {

            if (!TextUtils.isEmpty(validate)) {
                Log.e("XXXXXXX",""+result);
                Log.e("XXXXXXX",""+validate);
                Log.e("XXXXXXX",""+message);
                //请求接口
                onCaptchaPassed(FindPasswordActivity.this, validate);
            } else {
                Toast.makeText(getApplicationContext(), "验证失败", Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onClose(Captcha.CloseType closeType) {

        }

        @Override
        public void onError(int code, String msg) {

        }
    };
    /**
     * The phone number goes under "username" here, while the reset request uses "userName".
     */
    public final void requestSmsCode(String validate){
        Map<String, String> params = new HashMap<>();
        params.put("username", TextHelper.builder("").append(mForget_Password_Phone_Number.getText().toString()).toString());
        params.put("codeType", "2");
        params.put("validate", ""+validate);
        mPresenter.requestVerificationCode(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling keeps the timer from ticking against a destroyed activity.
        if (countDownTimer!=null){
            countDownTimer.cancel();
        }
    }
}
