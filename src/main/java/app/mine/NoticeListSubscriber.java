/*
 * Reports the notice list to a NoticePresenter's view. Loading is shown on start and stopped
 * before the view gets either showNoticeList with the list or showError with the failure message.
 */
package app.mine;

import android.content.Context;

import com.torvelio.base.baserx.RxSubscriber;
import com.veldevia.lorrelia.mine.bean.NoticeCenterBean;

import java.util.List;

public class NoticeListSubscriber extends RxSubscriber<List<NoticeCenterBean>> {
    public final NoticePresenter presenter;

    public NoticeListSubscriber(NoticePresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.mView.showLoading("正在加载,请稍后...");
    }

    @Override
    public void _onNext(List<NoticeCenterBean> data) {
        presenter.mView.stopLoading();
        presenter.mView.showNoticeList(data);
    }

    @Override
    public void _onError(String message) {
        presenter.mView.stopLoading();
        presenter.mView.showError(message);
    }
}
