/*
 * Delivers an ImageListBean to the ImagePresenter's view. onStart shows loading, and both outcomes
 * stop it before showImageList or showError is called.
 */
package app.home.content;

import android.content.Context;

import com.torvelio.base.baserx.RxSubscriber;
import com.veldevia.lorrelia.homepage.bean.ImageListBean;

public class ImageListSubscriber extends RxSubscriber {

    public final ImagePresenter presenter;

    public ImageListSubscriber(ImagePresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void _onError(String message) {
        presenter.mView.stopLoading();
        presenter.mView.showError(message);
    }

    @Override
    public void _onNext(Object o) {
        // A non-ImageListBean item makes this cast throw before stopLoading runs.
        ImageListBean bean = (ImageListBean) o;
        presenter.mView.stopLoading();
        presenter.mView.showImageList(bean);

    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.mView.showLoading("正在加载,请稍后...");
    }
}
