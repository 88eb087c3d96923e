/*
 * Reports the version-check result to an UpdatePresenter's view. Loading is shown on start and
 * stopped before the view gets either showUpdate with the UpDataBean or showError with the failure
 * message.
 */
package app.mine;

import android.content.Context;

import com.torvelio.base.baserx.RxSubscriber;
import com.veldevia.lorrelia.homepage.bean.UpDataBean;

public class UpdateSubscriber extends RxSubscriber<UpDataBean> {

    public final UpdatePresenter presenter;

    public UpdateSubscriber(UpdatePresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.mView.showLoading("正在加载,请稍后...");
    }

    @Override
    public void _onNext(UpDataBean bean) {
        presenter.mView.stopLoading();
        presenter.mView.showUpdate(bean);

    }

    @Override
    public void _onError(String message) {
        presenter.mView.stopLoading();
        presenter.mView.showError(message);
    }
}
