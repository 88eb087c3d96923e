/*
 * Reports the list of MyGetBean entries to a MyGetPresenter's view. Loading is shown on start and
 * stopped before the view gets either showMyGetList with the list or showError with the failure
 * message.
 */
package app.mine;

import android.content.Context;

import com.torvelio.base.baserx.RxSubscriber;
import com.veldevia.lorrelia.mine.bean.MyGetBean;

import java.util.List;

public class MyGetSubscriber extends RxSubscriber<List<MyGetBean>> {
    public final MyGetPresenter presenter;

    public MyGetSubscriber(MyGetPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.mView.showLoading("正在加载,请稍后...");
    }

    @Override
    public void _onNext(List<MyGetBean> myGetListBeen) {
        presenter.mView.stopLoading();
        presenter.mView.showMyGetList(myGetListBeen);
    }

    @Override
    public void _onError(String message) {
        presenter.mView.stopLoading();
        presenter.mView.showError(message);
    }
}
