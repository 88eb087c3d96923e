/*
 * Reports the share data as a raw Gson JsonObject to a ShareInfoPresenter's view. Loading is shown
 * on start and stopped before the result is passed on. On failure the message is dropped, because
 * showFailure takes no argument.
 */
package app.mine;

import android.content.Context;

import com.google.gson.JsonObject;
import com.torvelio.base.baserx.RxSubscriber;

public class ShareInfoSubscriber extends RxSubscriber<JsonObject> {
    public final ShareInfoPresenter presenter;

    public ShareInfoSubscriber(ShareInfoPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.mView.showLoading("正在加载,请稍后...");
    }

    @Override
    public void _onNext(JsonObject bean) {
        presenter.mView.stopLoading();
        presenter.mView.showShareInfo(bean);
    }

    @Override
    public void _onError(String message) {
        presenter.mView.stopLoading();
        presenter.mView.showFailure();
    }
}
