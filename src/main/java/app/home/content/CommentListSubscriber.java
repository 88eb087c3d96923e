/*
 * Sends a loaded comment list to the HomePresenter's view. A loading message is shown on start and
 * cleared before the list or the error is delivered.
 */
package app.home.content;

import android.content.Context;

import com.torvelio.base.baserx.RxSubscriber;
import com.veldevia.lorrelia.homepage.bean.CommentListBean;

import java.util.List;

public class CommentListSubscriber extends RxSubscriber {

    public final HomePresenter presenter;

    public CommentListSubscriber(HomePresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void _onError(String message) {
        presenter.mView.stopLoading();
        // Errors go to FreeDeviceFail, which FreeDeviceSubscriber and loadIndexPage also use.
        presenter.mView.FreeDeviceFail(message);
    }

    @Override
    public void _onNext(Object o) {
        // The unchecked cast does not check elements; a wrong element type fails later, in the
        // view.
        List<CommentListBean> list = (List<CommentListBean>) o;
        presenter.mView.stopLoading();
        presenter.mView.CommentListSuc(list);

    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.mView.showLoading("正在加载,请稍后...");
    }
}
