/*
 * Hands a list of level entries to a FinancePresenter's view. A loading message shows on start,
 * and loading stops before the list goes to showList or the error text goes to showError.
 */
package app.mine;

import android.content.Context;

import com.torvelio.base.baserx.RxSubscriber;
import com.veldevia.lorrelia.mine.bean.LevelListBean;

import java.util.List;

public class FinanceListSubscriber extends RxSubscriber {
    public final FinancePresenter presenter;

    public FinanceListSubscriber(FinancePresenter financePresenter, Context mContext) {
        super(mContext);
        this.presenter = financePresenter;
    }

    @Override
    public void _onNext(Object o) {
        // This cast is unchecked: it only checks that the item is a List, and a wrong element type
        // shows up later when the list is read.
        List<LevelListBean> list = (List<LevelListBean>) o;
        presenter.mView.stopLoading();
        presenter.mView.showList(list);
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
