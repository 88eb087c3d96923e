/*
 * Changes the account password: Onclicks validates the old, new and repeated entries, hashes old
 * and new with RegisterActivity.md5 and sends them through the presenter's model. Only
 * showUpdateSuccess and showUpdateError respond to the outcome, each with a toast; the other
 * PasswordView callbacks are left empty.
 */
package com.veldevia.lorrelia.login;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.ToastUitl;
import com.veldevia.lorrelia.R;

import app.common.util.text.TextHelper;
import app.login.PasswordPresenter;
import app.login.UpdatePasswordSubscriber;
import app.login.PasswordView;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改密码
 */
public class UpdataPasswordActivity extends BaseActivity<PasswordPresenter> implements PasswordView{
    @BindView(R.id.mForget_Password_Old)
    public EditText mForget_Password_Old;
    @BindView(R.id.mForget_Password_New)
    public EditText mForget_Password_New;
    @BindView(R.id.mForget_Password_ReChange)
    public EditText mForget_Password_ReChange;


    @Override
    public int getLayoutId() {
        return R.layout.activity_updata_password;
    }

    @Override
    public void initPresenter() {
        mPresenter = new PasswordPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("修改密码");
    }

    @OnClick({R.id.submits})
    public void Onclicks(View view) {
        switch (view.getId()){
            case R.id.submits:  //完成
                // The keyboard is hidden on every submit tap, even when validation then fails.
                hideSoftKeyBoard();
                // Each failed check shows its toast and returns early; a non-empty new password
                // with an empty repeat field fails as a mismatch.
                if (TextHelper.isEmpty(mForget_Password_Old)) {
                    ToastUitl.showShort(this,"旧密码不能为空!");
                    return;
                }else
                if (TextHelper.isEmpty(mForget_Password_New)) {
                    ToastUitl.showShort(this,"新密码不能为空!");
                    return;
                }else
                if (!mForget_Password_New.getText().toString().equals(mForget_Password_ReChange.getText().toString())) {
                    ToastUitl.showShort(this,"两次输入密码不一致!");
                    return;
                }
                // Both passwords go out as MD5 hex from RegisterActivity.md5, so a non-empty entry
                // becomes 32 hex characters.
                String oldPassword = RegisterActivity.md5(mForget_Password_Old.getText().toString());
                String newPassword = RegisterActivity.md5(mForget_Password_New.getText().toString());
                Map<String, String> map = new HashMap<>();
                map.put("oldPassword", "" + oldPassword);
                map.put("newPassword", "" + newPassword);
                // "type" is fixed to "0" for this request.
                map.put("type","0");
               PasswordPresenter presenter = mPresenter;
               // An UpdatePasswordSubscriber built from the presenter and its context handles the
               // response.
               presenter.mRxManage.add(presenter.mModel.updatePassword(map, new UpdatePasswordSubscriber(presenter, presenter.mContext)));
                break;

        }
    }


    /**
     * The screen stays open after success; only a toast is shown.
     */
    @Override
    public void showUpdateSuccess(String msg) {
        ToastUitl.showShort(this,"密码修改成功!");
    }

    @Override
    public void showUpdateError(String msg) {
        ToastUitl.showShort(this,msg);
    }

    /**
     * These code and submit callbacks do nothing here, because this screen never requests a code
     * or calls register.
     */
    @Override
    public void GetverificationCodeFail(String msg) {

    }

    @Override
    public void showCodeSent(String msg) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showSubmitSuccess(String msg) {

    }

    @Override
    public void showSubmitError(String msg) {

    }
}
