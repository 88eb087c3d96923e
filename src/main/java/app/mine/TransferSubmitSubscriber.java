/*
 * Reports the transfer submission to a TransferPresenter's view. Loading is shown on start and
 * stopped before either outcome. On success the returned text is passed to showMessage, and the
 * failure path is handled separately below.
 */
package app.mine;

import android.content.Context;

import com.torvelio.base.baserx.RxSubscriber;

public class TransferSubmitSubscriber extends RxSubscriber<String> {

    public final TransferPresenter presenter;

    public TransferSubmitSubscriber(TransferPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.mView.showLoading("正在加载,请稍后...");
    }

    @Override
    public void _onNext(String msg) {
        presenter.mView.stopLoading();
        presenter.mView.showMessage(msg);
    }

    @Override
    public void _onError(String message) {
        presenter.mView.stopLoading();
        // Submit failures go to showFailure, kept apart from the showError used by the
        // pre-transfer check.
        presenter.mView.showFailure(message);
    }
}
