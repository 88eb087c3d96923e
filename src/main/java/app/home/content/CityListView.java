/*
 * View contract for the city list: a failure message or the loaded cities.
 */
package app.home.content;

import com.torvelio.base.bases.BaseView;
import com.veldevia.lorrelia.homepage.bean.CityListBean;

import java.util.List;

public interface CityListView extends BaseView {
    void GetverificationCodeFail(String message);

    void showCityList(List<CityListBean> list);
}
