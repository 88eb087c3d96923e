/*
 * Delivers a CityBean to the HomePresenter's view after a geo-to-city lookup. It shows loading on
 * start and stops it before calling geoToCitySuc or geoToCityFail.
 */
package app.home.content;

import android.content.Context;

import com.torvelio.base.baserx.RxSubscriber;
import com.veldevia.lorrelia.homepage.bean.CityBean;

public class GeoCitySubscriber extends RxSubscriber {

    public final HomePresenter presenter;

    public GeoCitySubscriber(HomePresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void _onError(String message) {
        presenter.mView.stopLoading();
        presenter.mView.geoToCityFail(message);
    }

    @Override
    public void _onNext(Object o) {
        // The stream must emit a CityBean; any other type fails this cast before loading stops.
        CityBean bean = (CityBean) o;
        presenter.mView.stopLoading();
        presenter.mView.geoToCitySuc(bean);

    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.mView.showLoading("正在加载,请稍后...");
    }
}
