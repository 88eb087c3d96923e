/*
 * Reports a string result to the permission view. It shows the loading message on start, then
 * stops it and calls showUpdateResult or showUpdateError. It calls the same view methods as
 * UpdateSubscriber, so either can back an update request.
 */
package app.permission;

import android.content.Context;

import com.torvelio.base.baserx.RxSubscriber;

public class StringSubscriber extends RxSubscriber {
    public final PermissionPresenter permissionPresenter;

    public StringSubscriber(PermissionPresenter presenter, Context context) {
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
        String result = (String) o;
        permissionPresenter.mView.stopLoading();
        permissionPresenter.mView.showUpdateResult(result);
    }

    @Override
    public void _onError(String message) {
        permissionPresenter.mView.stopLoading();
        permissionPresenter.mView.showUpdateError(message);
    }
}
