/*
 * Handles a text bind result the same way. onStart shows loading on the ChargeBindPresenter's
 * view, and both the success and error paths stop it before passing on the text or the message.
 */
package app.home.content;

import android.content.Context;

import com.torvelio.base.baserx.RxSubscriber;

public class BindTextSubscriber extends RxSubscriber {

    public final ChargeBindPresenter presenter;

    public BindTextSubscriber(ChargeBindPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void _onError(String message) {
        presenter.mView.stopLoading();
        presenter.mView.GetverificationCodeFail(message);
    }

    @Override
    public void _onNext(Object o) {
        // The cast comes before stopLoading, so a non-String item throws ClassCastException and
        // the loading message stays up.
        String s = (String) o;
        presenter.mView.stopLoading();
        presenter.mView.showBindResult(s);

    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.mView.showLoading("正在加载,请稍后...");
    }
}
