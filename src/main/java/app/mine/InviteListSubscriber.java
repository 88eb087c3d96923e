/*
 * Reports the invite member list to an InvitePresenter's view. Loading is shown on start and
 * stopped before the result is passed on. A failure goes to GetverificationCodeFail rather than
 * showError.
 */
package app.mine;

import android.content.Context;

import com.torvelio.base.baserx.RxSubscriber;
import com.veldevia.lorrelia.mine.bean.GroupItemBean;

import java.util.List;

public class InviteListSubscriber extends RxSubscriber<List<GroupItemBean>> {
    public final InvitePresenter presenter;

    public InviteListSubscriber(InvitePresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.mView.showLoading("正在加载,请稍后...");
    }

    @Override
    public void _onNext(List<GroupItemBean> data) {
        presenter.mView.stopLoading();
        presenter.mView.showInviteList(data);
    }

    @Override
    public void _onError(String message) {
        presenter.mView.stopLoading();
        presenter.mView.GetverificationCodeFail(message);
    }
}
