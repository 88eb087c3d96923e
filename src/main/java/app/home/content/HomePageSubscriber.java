/*
 * Passes a HomePageBean to the HomePresenter's view through UserInfoSuc. Loading shown on start is
 * cleared on both the success and error paths.
 */
package app.home.content;

import android.content.Context;

import com.torvelio.base.baserx.RxSubscriber;
import com.veldevia.lorrelia.homepage.bean.HomePageBean;

public class HomePageSubscriber extends RxSubscriber {

    public final HomePresenter presenter;

    public HomePageSubscriber(HomePresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void _onError(String message) {
        presenter.mView.stopLoading();
        // Failures use GetverificationCodeFail, the same callback ShopDetailsSubscriber reports
        // through.
        presenter.mView.GetverificationCodeFail(message);
    }

    @Override
    public void _onNext(Object o) {
        HomePageBean bean = (HomePageBean) o;
        presenter.mView.stopLoading();
        presenter.mView.UserInfoSuc(bean);

    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.mView.showLoading("正在加载,请稍后...");
    }
}
