/*
 * Relays the product-list request's progress to the presenter's view. It shows a loading prompt at
 * start. It then calls stopLoading, followed by showProducts with the list or showError with the
 * message.
 */
package lorrelia.create;

import android.content.Context;

import com.torvelio.base.baserx.RxSubscriber;
import com.veldevia.lorrelia.create.bean.SelectBean;

import java.util.List;

public class ProductSubscriber extends RxSubscriber<List<SelectBean>> {

    /**
     * Each callback reads mView from this presenter, so the view must be set before the request
     * runs.
     */
    public final ProductPresenter presenter;

    public ProductSubscriber(ProductPresenter presenter,Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void _onNext(List<SelectBean> t) {
        presenter.mView.stopLoading();
        presenter.mView.showProducts(t);
    }

    @Override
    public void _onError(String message) {
        presenter.mView.stopLoading();
        presenter.mView.showError(message);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.mView.showLoading("正在加载,请稍后...");
    }

}
