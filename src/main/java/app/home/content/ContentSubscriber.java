/*
 * Receives the result of a content-list request for ContentPresenter. onStart shows a loading
 * message. Then either _onNext or _onError stops the loading before passing the list or the error
 * text to the presenter's view.
 */
package app.home.content;

import android.content.Context;

import com.torvelio.base.baserx.RxSubscriber;
import com.veldevia.lorrelia.homepage.bean.ContentListBean;

import java.util.List;

public class ContentSubscriber extends RxSubscriber<List<ContentListBean>> {

    public final ContentPresenter presenter;

    public ContentSubscriber(ContentPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void _onNext(List<ContentListBean> contentListBeans) {
        presenter.mView.stopLoading();
        presenter.mView.showContent(contentListBeans);
    }

    @Override
    public void _onError(String s) {
        presenter.mView.stopLoading();
        presenter.mView.showError(s);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.mView.showLoading("正在加载,请稍后...");
    }
}
