/*
 * Reports a feedback submission's String result to the FeedBackPresenter's view. Loading is shown
 * on start and stopped before the view gets either showSuccess with the returned text or showError
 * with the failure message.
 */
package app.mine;

import android.content.Context;

import com.torvelio.base.baserx.RxSubscriber;

/**
 * 意见反馈
 */

public class FeedBackSubscriber extends RxSubscriber<String> {

    public final FeedBackPresenter presenter;

    public FeedBackSubscriber(FeedBackPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.mView.showLoading("正在加载,请稍后...");
    }

    @Override
    public void _onNext(String str) {
        presenter.mView.stopLoading();
        presenter.mView.showSuccess(str);
    }

    @Override
    public void _onError(String message) {
        presenter.mView.stopLoading();
        presenter.mView.showError(message);
    }
}
