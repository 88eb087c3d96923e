/*
 * Reports the pre-transfer check for a TransferPresenter's view. onStart shows a loading message
 * before the request runs. Both _onNext and _onError stop loading first, then pass the
 * TramsferBean to showTransfer or the error text to showError.
 */
package app.mine;

import android.content.Context;

import com.torvelio.base.baserx.RxSubscriber;
import com.veldevia.lorrelia.mine.bean.TramsferBean;

public class BeforeTransferSubscriber extends RxSubscriber<TramsferBean>{

    public final TransferPresenter presenter;

    public BeforeTransferSubscriber(TransferPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.mView.showLoading("正在加载,请稍后...");
    }

    @Override
    public void _onNext(TramsferBean tramsferBean) {
        presenter.mView.stopLoading();
        presenter.mView.showTransfer(tramsferBean);
    }

    @Override
    public void _onError(String message) {
        presenter.mView.stopLoading();
        presenter.mView.showError(message);
    }
}
