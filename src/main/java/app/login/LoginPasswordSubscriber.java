/*
 * Relays a password request's outcome to the presenter's view. Starting the request shows a
 * loading message. A String result ends loading and is shown as submit success, and an error
 * message ends loading and is shown as submit error.
 */
package app.login;

import android.content.Context;

import com.torvelio.base.baserx.RxSubscriber;

public class LoginPasswordSubscriber extends RxSubscriber {
    public final PasswordPresenter presenter;

    public LoginPasswordSubscriber(PasswordPresenter passwordPresenter, Context mContext) {
        super(mContext);
        this.presenter = passwordPresenter;
    }

    @Override
    public void _onNext(Object o) {
        // The raw RxSubscriber type makes this an unchecked cast, so an item that is not a String
        // throws here before the view is touched.
        String s = (String) o;
        presenter.mView.stopLoading();
        presenter.mView.showSubmitSuccess(s);
    }

    @Override
    public void _onError(String message) {
        presenter.mView.stopLoading();
        presenter.mView.showSubmitError(message);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.mView.showLoading("正在加载,请稍后...");
    }
}
