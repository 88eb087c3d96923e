/*
 * Shows the loaded ChargeBindBean on the ChargeBindPresenter's view. It shows loading on start and
 * stops it before calling showChargeBind or showError.
 */
package app.home.content;

import android.content.Context;

import com.torvelio.base.baserx.RxSubscriber;
import com.veldevia.lorrelia.homepage.bean.ChargeBindBean;

public class ChargeBindSubscriber extends RxSubscriber {

    public final ChargeBindPresenter presenter;

    public ChargeBindSubscriber(ChargeBindPresenter presenter, Context context) {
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
        // If the stream emits anything but a ChargeBindBean, this cast throws before loading is
        // stopped.
        ChargeBindBean bean = (ChargeBindBean) o;
        presenter.mView.stopLoading();
        presenter.mView.showChargeBind(bean);

    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.mView.showLoading("正在加载,请稍后...");
    }
}
