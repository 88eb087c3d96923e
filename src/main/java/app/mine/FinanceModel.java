/*
 * Wraps two finance calls on the shared Api service, contribution tips and balance, passing each
 * request map unchanged and returning the Subscription from TextHelper.subscribe.
 */
package app.mine;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.veldevia.lorrelia.api.Api;
import com.veldevia.lorrelia.mine.bean.FinanceDetailsBean;
import com.veldevia.lorrelia.mine.bean.LevelListBean;

import java.util.List;
import java.util.Map;

import app.common.util.text.TextHelper;

import rx.Subscription;

public class FinanceModel implements BaseModel {
    public Subscription getContributionTips(Map<String, String> params, RxSubscriber<List<LevelListBean>> subscriber) {
        return TextHelper.subscribe(Api.getInstance().service.getContributionTips(params), subscriber);
    }

    public Subscription getBalance(String route, Map<String, String> params, RxSubscriber<FinanceDetailsBean> subscriber) {
        // The route string is passed to financeGetBalance together with the map, so the caller
        // chooses the balance endpoint.
        return TextHelper.subscribe(Api.getInstance().service.financeGetBalance(route,params), subscriber);
    }
}
