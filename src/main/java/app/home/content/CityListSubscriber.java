/*
 * Delivers the loaded city list to the CityListPresenter's view. onStart shows loading, and both
 * outcomes stop it before the list or the error message is passed on.
 */
package app.home.content;

import android.content.Context;

import com.torvelio.base.baserx.RxSubscriber;
import com.veldevia.lorrelia.homepage.bean.CityListBean;

import java.util.List;

public class CityListSubscriber extends RxSubscriber {

    public final CityListPresenter presenter;

    public CityListSubscriber(CityListPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void _onError(String message) {
        presenter.mView.stopLoading();
        presenter.mView.GetverificationCodeFail(message);
    }

    @Override
    public void _onNext(Object o) {
        // The cast is unchecked: element types are not verified here, so a wrong element type
        // surfaces only when the view reads the list.
        List<CityListBean> list = (List<CityListBean>) o;
        presenter.mView.stopLoading();
        presenter.mView.showCityList(list);

    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.mView.showLoading("正在加载,请稍后...");
    }
}
