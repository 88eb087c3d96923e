/*
 * Pairs a CityListView with a new CityModel via setVM, for CityListSubscriber to reach.
 */
package app.home.content;

import com.torvelio.base.bases.BasePresenter;

public class CityListPresenter extends BasePresenter<CityListView, CityModel> {

    public CityListPresenter(CityListView view) {
        super.setVM(view, new CityModel());
    }
}
