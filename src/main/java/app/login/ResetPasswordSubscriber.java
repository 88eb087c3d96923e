/*
 * Handles the reply to a password-reset request for ForgetPasswordPresenter. onStart shows a
 * loading message. Success or error first stops the loading, then passes the server text to
 * showResetSuccess or showResetError.
 */
package app.login;

import android.content.Context;

import com.torvelio.base.baserx.RxSubscriber;

public class ResetPasswordSubscriber extends RxSubscriber<String> {

    public final ForgetPasswordPresenter presenter;

    public ResetPasswordSubscriber(ForgetPasswordPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void _onNext(String message) {
        presenter.mView.stopLoading();
        presenter.mView.showResetSuccess(message);
    }

    @Override
    public void _onError(String s) {
        presenter.mView.stopLoading();
        presenter.mView.showResetError(s);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.mView.showLoading("正在加载,请稍后...");
    }
}
