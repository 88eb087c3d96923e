/*
 * Handles the reply to a verification-code request for ForgetPasswordPresenter. After onStart
 * shows a loading message, a reply stops the loading and goes to showCodeSent. An error stops the
 * loading and passes its text to GetverificationCodeFail.
 */
package app.login;

import android.content.Context;

import com.torvelio.base.baserx.RxSubscriber;

public class VerifyCodeSubscriber extends RxSubscriber<String> {

    public final ForgetPasswordPresenter presenter;

    public VerifyCodeSubscriber(ForgetPasswordPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void _onNext(String message) {
        presenter.mView.stopLoading();
        presenter.mView.showCodeSent(message);
    }

    @Override
    public void _onError(String s) {
        presenter.mView.stopLoading();
        presenter.mView.GetverificationCodeFail(s);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.mView.showLoading("正在加载,请稍后...");
    }
}
