/*
 * Delivers finance details to a FinancePresenter's view. Loading shows on start and is stopped
 * before the FinanceDetailsBean goes to showDetails or the error text goes to showError.
 */
package app.mine;

import android.content.Context;

import com.torvelio.base.baserx.RxSubscriber;
import com.veldevia.lorrelia.mine.bean.FinanceDetailsBean;

public class FinanceDetailsSubscriber extends RxSubscriber {
    public final FinancePresenter presenter;

    public FinanceDetailsSubscriber(FinancePresenter financePresenter, Context mContext) {
        super(mContext);
        this.presenter = financePresenter;
    }

    @Override
    public void _onNext(Object o) {
        // The superclass is raw, so the item is cast here, and an item of any other type throws.
        FinanceDetailsBean bean = (FinanceDetailsBean) o;
        presenter.mView.stopLoading();
        presenter.mView.showDetails(bean);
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
