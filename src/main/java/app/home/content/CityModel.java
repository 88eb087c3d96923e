package app.home.content;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.veldevia.lorrelia.api.Api;
import com.veldevia.lorrelia.homepage.bean.CityListBean;

import java.util.List;
import java.util.Map;

import app.common.helper.TextHelper;
import i.l;

public class CityModel implements BaseModel {
    /**
     * Returns the subscription, which presenters such as HomePresenter add to mRxManage.
     */
    public l getCityList(Map<String, String> map, RxSubscriber<List<CityListBean>> subscriber) {
        return TextHelper.subscribe(Api.getInstance().service.getCityList(map), subscriber);
    }
}
