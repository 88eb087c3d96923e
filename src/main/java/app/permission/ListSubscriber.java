/*
 * Drives the permission view for a request that yields a list of SendImg. It shows a loading
 * message when the subscription starts, then stops it and shows either the images or the error
 * message. The view is reached through the presenter's mView, so the presenter's view must already
 * be set.
 */
package app.permission;

import android.content.Context;

import com.torvelio.base.baserx.RxSubscriber;
import com.veldevia.lorrelia.create.bean.SendImg;

import java.util.List;

public class ListSubscriber extends RxSubscriber {
    public final PermissionPresenter permissionPresenter;

    public ListSubscriber(PermissionPresenter presenter, Context context) {
        super(context);
        this.permissionPresenter = presenter;
    }

    @Override
    public void onStart() {
        super.onStart();
        permissionPresenter.mView.showLoading("正在加载,请稍后...");
    }

    @Override
    public void _onNext(Object o) {
        // Unchecked cast: an emission of any other type fails here.
        List<SendImg> images = (List<SendImg>) o;
        permissionPresenter.mView.stopLoading();
        permissionPresenter.mView.showImages(images);
    }

    @Override
    public void _onError(String message) {
        permissionPresenter.mView.stopLoading();
        permissionPresenter.mView.showListError(message);
    }
}
