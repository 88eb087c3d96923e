/*
 * Delivers a ShopDetailsBean to the HomePresenter's view through GetDetailSuc. Loading is shown on
 * start and stopped before the result or error message is passed on.
 */
package app.home.content;

import android.content.Context;

import com.torvelio.base.baserx.RxSubscriber;
import com.veldevia.lorrelia.homepage.bean.ShopDetailsBean;

public class ShopDetailsSubscriber extends RxSubscriber {

    public final HomePresenter presenter;

    public ShopDetailsSubscriber(HomePresenter presenter, Context context) {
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
        // The stream must emit a ShopDetailsBean; otherwise this cast throws and loading stays
        // shown.
        ShopDetailsBean bean = (ShopDetailsBean) o;
        presenter.mView.stopLoading();
        presenter.mView.GetDetailSuc(bean);

    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.mView.showLoading("正在加载,请稍后...");
    }
}
