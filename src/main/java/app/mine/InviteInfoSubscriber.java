/*
 * Reports the team invite summary to an InvitePresenter's view. Loading is shown on start and
 * stopped before the view gets either showInviteInfo with the GroupBean or showError with the
 * failure message.
 */
package app.mine;

import android.content.Context;

import com.torvelio.base.baserx.RxSubscriber;
import com.veldevia.lorrelia.mine.bean.GroupBean;

public class InviteInfoSubscriber extends RxSubscriber<GroupBean> {
    public final InvitePresenter presenter;

    public InviteInfoSubscriber(InvitePresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.mView.showLoading("正在加载,请稍后...");
    }

    @Override
    public void _onNext(GroupBean bean) {
        presenter.mView.stopLoading();
        presenter.mView.showInviteInfo(bean);
    }

    @Override
    public void _onError(String message) {
        presenter.mView.stopLoading();
        presenter.mView.showError(message);
    }
}
