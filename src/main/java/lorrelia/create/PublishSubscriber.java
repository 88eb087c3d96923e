/*
 * Subscriber whose callbacks are PublishView's comment methods. At start it shows a loading
 * prompt. It then stops the prompt and reports through showCommentResult or showCommentError on
 * the presenter's view.
 */
package lorrelia.create;

import android.content.Context;

import com.torvelio.base.baserx.RxSubscriber;

public class PublishSubscriber extends RxSubscriber<String> {

    /**
     * Read on every callback for its mView, which must be set while the request runs.
     */
    public final PublishPresenter presenter;

    public PublishSubscriber(PublishPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void _onNext(String result) {
        presenter.mView.stopLoading();
        presenter.mView.showCommentResult(result);
    }

    @Override
    public void _onError(String message) {
        presenter.mView.stopLoading();
        presenter.mView.showCommentError(message);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.mView.showLoading("正在加载,请稍后...");
    }
}
