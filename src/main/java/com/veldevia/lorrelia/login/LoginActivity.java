/*
 * Drives the password login screen: ButterKnife-bound fields hold the account and password,
 * Onclicks checks the input and handles each button, and the LoginPresenter built with this
 * activity as its view runs the requests through its model. Password login and Alipay
 * authorization both build a string map and add the resulting subscription to the presenter's
 * mRxManage. showLoginResult saves the returned profile through CommonUtils, then opens
 * MainActivity and closes this screen. isPasswordHidden must stay in step with the transformation
 * method on the password field, which initView sets and the eye icon toggles.
 */
package com.veldevia.lorrelia.login;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.OpenAuthTask;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.promptlibrary.PromptDialog;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.veldevia.lorrelia.MainActivity;
import com.veldevia.lorrelia.R;
import com.veldevia.lorrelia.login.bean.LoginHomePageBean;

import app.common.util.text.TextHelper;

import app.login.AlipayLoginSubscriber;
import app.login.LoginPresenter;
import app.login.LoginView;
import app.login.PasswordLoginSubscriber;

import common.util.sp.CommonUtils;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView {

    @BindView(R.id.Register_Phone)
    public EditText Register_Phone; //账号
    @BindView(R.id.Register_Password)
    public EditText Register_Password; //密码
    @BindView(R.id.LoginByPassword_Detele_ImageView)
    public ImageView LoginByPassword_Detele_ImageView; // 密码查看


    /**
     * Records which transformation Register_Password currently uses, so each tap of the eye icon
     * switches to the other one; initView sets it back to true along with the masked method.
     */
    public boolean isPasswordHidden = true;// 为 true 时密码以密文显示

    @Override
    public int getLayoutId() {
        return R.layout.out_activity_login;
    }

    @Override
    public void initPresenter() {
        mPresenter = new LoginPresenter(this);
    }

    @Override
    public void initView() {
        promptDialog = new PromptDialog(this);
        LoginByPassword_Detele_ImageView.setImageResource(R.mipmap.sc_dl_zhyc);
        // The field starts masked so that it matches isPasswordHidden = true before the first
        // toggle.
        Register_Password.setTransformationMethod(PasswordTransformationMethod.getInstance());
        isPasswordHidden = true;
        promptDialog = new PromptDialog(this);

    }

    @OnClick({R.id.Register_Login, R.id.Register, R.id.Login_Forget_Password, R.id.LoginByPassword_Detele_ImageView, R.id.Register_Login_Weixin})
    public void Onclicks(View view) {
        switch (view.getId()) {
            case R.id.Register_Login: // 登入接口
                // The account is checked first, so with both fields empty only the account toast
                // appears and nothing is sent.
                if (TextHelper.isEmpty(Register_Phone)) {
                    ToastUitl.showShort(this, "账号不能为空！");
                    return;
                }
                if (TextHelper.isEmpty(Register_Password)) {
                    ToastUitl.showShort(this, "密码不能为空！");
                    return;
                }
                // The typed password is passed through RegisterActivity.md5, and only that result
                // goes into the request map.
                String pwd = RegisterActivity.md5(Register_Password.getText().toString());

                Map<String, String> map = new HashMap<>();
                map.put("type", "0");
                map.put("password", "" + pwd);
                map.put("username", "" + Register_Phone.getText().toString());
                map.put("source", "3");
                // The subscription is added to the presenter's mRxManage rather than held here,
                // and the PasswordLoginSubscriber receives the presenter and its context.
                mPresenter.mRxManage.add(mPresenter.mModel.loginWithPassword(map, new PasswordLoginSubscriber(mPresenter, mPresenter.mContext)));
                break;
            case R.id.Register: // 注册
                startActivity(RegisterActivity.class);
                break;
            case R.id.Login_Forget_Password: // 忘记密码
                startActivity(FindPasswordActivity.class);
                break;
            case R.id.LoginByPassword_Detele_ImageView: // 查看密码显示
                // When hidden, the field switches to plain text with the sc_dl_zhyk icon; when
                // shown, it goes back to masked with sc_dl_zhyc. The icon and the flag always
                // change together.
                if (isPasswordHidden) {
                    LoginByPassword_Detele_ImageView.setImageResource(R.mipmap.sc_dl_zhyk);
                    Register_Password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isPasswordHidden = false;
                } else {
                    LoginByPassword_Detele_ImageView.setImageResource(R.mipmap.sc_dl_zhyc);
                    Register_Password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isPasswordHidden = true;
                }
                break;
            case R.id.Register_Login_Weixin: // 支付宝授权登入
                // This button id starts Alipay authorization.
                authorizeAlipay();
                break;

        }
    }


    /**
     * 获取验证失败
     *
     * @param err
     */
    @Override
    public void GetverificationCodeFail(String err) {
        ToastUitl.showShort(this, err + "");
    }

    /**
     * 登入信息
     *
     * @param loginInfo
     */
    @Override
    public void showLoginResult(LoginHomePageBean loginInfo) {
        // Each value is concatenated with "" so that a String is stored, which turns a null field
        // into the text "null". LOGINSTATUS is written as "1" on every result that reaches this
        // method.
        CommonUtils.putString(this, "LOGINTOKEN", "" + loginInfo.getAccessToken()); // LoginToken
        CommonUtils.putString(this, "GUARDID", "" + loginInfo.getUserId());// UserId
        CommonUtils.putString(this, "LOGINSTATUS", "1");// Status
        CommonUtils.putString(this, "NAME", StringUtils.isNull("" + loginInfo.getNickName()));//名字
        CommonUtils.putString(this, "INVITECODE", "" + loginInfo.getInviteCode());//邀请码
        CommonUtils.putString(this, "INVITEURL", "" + loginInfo.getInviteUrl());// 邀请url
        CommonUtils.putString(this, "LOGO", "" + loginInfo.getLogo());  // 头像
        CommonUtils.putString(this, "LEVEL", "" + loginInfo.getLevel());  // 用户等级
        // Phone and email are stored as an empty string when StringUtils.isEmpty reports the
        // concatenated value as empty, and as that value otherwise.
        if (StringUtils.isEmpty("" + loginInfo.getPhone())) { // 手机号码
            CommonUtils.putString(this, "PHONE", "");
        } else {
            CommonUtils.putString(this, "PHONE", "" + loginInfo.getPhone());
        }
        if (StringUtils.isEmpty("" + loginInfo.getEmail())) { // 邮箱
            CommonUtils.putString(this, "EMAIL", "");
        } else {
            CommonUtils.putString(this, "EMAIL", "" + loginInfo.getEmail());
        }
        // All profile keys are written before MainActivity starts, and finish removes this screen
        // so that Back does not return to login.
        startActivity(MainActivity.class);
        LoginActivity.this.finish();

    }

    /**
     * 进度对话框
     *
     * @param msg
     */
    @Override
    public void showLoading(String msg) {
        promptDialog.showLoading(msg, true);
    }

    /**
     * 关闭对话框
     */
    @Override
    public void stopLoading() {
        promptDialog.dismiss();
    }

    /**
     * 支付宝授权
     */
    public void authorizeAlipay() {
        // The callback acts only when resCode is 9000; any other code leaves the screen unchanged
        // and shows no message. On that code, the auth_code from the bundle is sent as authCode
        // with source "0" through loginWithAlipay.
        OpenAuthTask.Callback onRequestAuth = new OpenAuthTask.Callback() {
            @Override
            public void onResult(int resCode, String resMsg, Bundle bundle) {
                if (9000 == resCode) {
                    String auth_code = bundle.get("auth_code").toString();
                    String pwd =  RegisterActivity.md5(Register_Password.getText().toString());
                    Map<String,String> parms = new HashMap<>();
                    parms.put("authCode",""+auth_code);
                    parms.put("source","0");
                    mPresenter.mRxManage.add(mPresenter.mModel.loginWithAlipay(parms, new AlipayLoginSubscriber(mPresenter, mPresenter.mContext)));
                }
            }
        };
        // The authorization URL is passed in this map under the key "url", and the outcome comes
        // back only through onRequestAuth.
        Map<String, String> params = new HashMap<>();
        params.put("url", "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=YOUR_ALIPAY_APP_ID"
                + "&scope=auth_user&state=init");

        // 执行授权
        new OpenAuthTask(this).execute("", OpenAuthTask.BizType.AccountAuth, params, onRequestAuth, true);
    }
}
