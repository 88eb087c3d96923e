/*
 * Requests the city list from the shared Api service with the caller's map. It subscribes the
 * given subscriber through TextHelper.subscribe and returns the Subscription to the caller.
 */
package app.home.content;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.veldevia.lorrelia.api.Api;
import com.veldevia.lorrelia.homepage.bean.CityListBean;

import java.util.List;
import java.util.Map;

import app.common.util.text.TextHelper;
import rx.Subscription;

public class CityModel implements BaseModel {
    public Subscription getCityList(Map<String, String> map, RxSubscriber<List<CityListBean>> subscriber) {
        return TextHelper.subscribe(Api.getInstance().service.getCityList(map), subscriber);
    }
}
