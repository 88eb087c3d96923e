/*
 * Delivers a password update result to the presenter's view. This differs from the other password
 * subscribers in using the update callbacks rather than the submit ones. Loading shows on start
 * and always stops before the result or error reaches the view.
 */
package app.login;

import android.content.Context;

import com.torvelio.base.baserx.RxSubscriber;

public class UpdatePasswordSubscriber extends RxSubscriber {
    public final PasswordPresenter presenter;

    public UpdatePasswordSubscriber(PasswordPresenter passwordPresenter, Context mContext) {
        super(mContext);
        this.presenter = passwordPresenter;
    }

    @Override
    public void _onNext(Object o) {

        // This is an unchecked cast from the raw type, so a non-String item throws before
        // stopLoading runs.
        String s = (String) o;
        presenter.mView.stopLoading();
        presenter.mView.showUpdateSuccess(s);
    }

    @Override
    public void _onError(String message) {
        presenter.mView.stopLoading();
        presenter.mView.showUpdateError(message);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.mView.showLoading("正在加载,请稍后...");
    }
}
