/*
 * Asks the server for version data by passing the map to queryByVersionCode. It returns the
 * Subscription from TextHelper.subscribe, which the caller can use to cancel the request.
 */
package app.mine;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.veldevia.lorrelia.api.Api;
import com.veldevia.lorrelia.homepage.bean.UpDataBean;

import java.util.Map;

import app.common.util.text.TextHelper;

import rx.Subscription;

public class UpdateModel implements BaseModel {

    public Subscription checkVersion(Map<String,String> map, RxSubscriber<UpDataBean> subscriber){
        return TextHelper.subscribe(Api.getInstance().service.queryByVersionCode(map),subscriber);
    }
}
