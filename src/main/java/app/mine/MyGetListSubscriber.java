/*
 * Sends a list reply to a FinanceDetailsPresenter's view. Loading shows on start and stops before
 * the list goes to showFinanceList or the error text goes to showError.
 */
package app.mine;

import android.content.Context;

import com.torvelio.base.baserx.RxSubscriber;

import java.util.List;

public class MyGetListSubscriber extends RxSubscriber {
    public final FinanceDetailsPresenter presenter;

    public MyGetListSubscriber(FinanceDetailsPresenter financeDetailsPresenter, Context mContext) {
        super(mContext);
        this.presenter = financeDetailsPresenter;
    }

    @Override
    public void _onNext(Object o) {
        // The item is cast to a raw List, so only its type is checked here, not its elements.
        List list = (List) o;
        presenter.mView.stopLoading();
        presenter.mView.showFinanceList(list);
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
