/*
 * Handles a fetch that yields one PermissionBean. A loading message shows while the request runs.
 * Loading is then stopped before the view gets either showPermission with the bean or
 * showPermissionError with the message.
 */
package app.permission;

import android.content.Context;

import com.torvelio.base.baserx.RxSubscriber;
import com.veldevia.lorrelia.mine.bean.PermissionBean;

public class PermissionSubscriber extends RxSubscriber {
    public final PermissionPresenter permissionPresenter;

    public PermissionSubscriber(PermissionPresenter presenter, Context context) {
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
        PermissionBean permissionBean = (PermissionBean) o;
        permissionPresenter.mView.stopLoading();
        permissionPresenter.mView.showPermission(permissionBean);

    }

    @Override
    public void _onError(String message) {
        permissionPresenter.mView.stopLoading();
        permissionPresenter.mView.showPermissionError(message);
    }
}
