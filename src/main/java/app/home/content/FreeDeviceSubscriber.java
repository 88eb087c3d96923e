/*
 * Reports a string result from the free-device request to the HomePresenter's view. Loading is
 * shown on start and stopped before FreeDeviceSuc or FreeDeviceFail is called.
 */
package app.home.content;

import android.content.Context;

import com.torvelio.base.baserx.RxSubscriber;

public class FreeDeviceSubscriber extends RxSubscriber{

    public final HomePresenter presenter;

    public FreeDeviceSubscriber(HomePresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void _onError(String message) {
        presenter.mView.stopLoading();
        presenter.mView.FreeDeviceFail(message);
    }

    @Override
    public void _onNext(Object o) {
        // The cast precedes stopLoading, so a non-String item throws and leaves loading shown.
        String s = (String) o;
        presenter.mView.stopLoading();
        presenter.mView.FreeDeviceSuc(s);

    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.mView.showLoading("正在加载,请稍后...");
    }
}
