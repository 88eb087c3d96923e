/*
 * Passes a balance reply to a FinanceDetailsPresenter's view. Loading shows on start and is
 * stopped before a FinanceDetailsBean goes to showDetails, or before the error text goes to
 * showMessage rather than to an error callback.
 */
package app.mine;

import android.content.Context;

import com.torvelio.base.baserx.RxSubscriber;
import com.veldevia.lorrelia.mine.bean.FinanceDetailsBean;

public class BalanceSubscriber extends RxSubscriber {
    public final FinanceDetailsPresenter presenter;

    public BalanceSubscriber(FinanceDetailsPresenter financeDetailsPresenter, Context mContext) {
        super(mContext);
        this.presenter = financeDetailsPresenter;
    }

    @Override
    public void _onNext(Object o) {
        // This is an unchecked cast from the raw item, so any other type throws before stopLoading
        // runs.
        FinanceDetailsBean bean = (FinanceDetailsBean) o;
        presenter.mView.stopLoading();
        presenter.mView.showDetails(bean);
    }

    @Override
    public void _onError(String message) {
        presenter.mView.stopLoading();
        presenter.mView.showMessage(message);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.mView.showLoading("正在加载,请稍后...");
    }
}
