/*
 * Reports an UpDataBean to the HomePresenter's view through GetUpDataSuc, and failures through
 * GetUpDataFail. Loading is shown on start and cleared on both paths.
 */
package app.home.content;

import android.content.Context;

import com.torvelio.base.baserx.RxSubscriber;
import com.veldevia.lorrelia.homepage.bean.UpDataBean;

public class UpDataSubscriber extends RxSubscriber {

    public final HomePresenter presenter;

    public UpDataSubscriber(HomePresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void _onError(String message) {
        presenter.mView.stopLoading();
        presenter.mView.GetUpDataFail(message);
    }

    @Override
    public void _onNext(Object o) {
        // The cast runs before stopLoading, so a wrong item type leaves loading up.
        UpDataBean bean = (UpDataBean) o;
        presenter.mView.stopLoading();
        presenter.mView.GetUpDataSuc(bean);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.mView.showLoading("正在加载,请稍后...");
    }
}
