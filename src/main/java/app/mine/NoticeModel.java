/*
 * Requests the notice list by passing the query map to noticeCenterListApp. It returns the
 * Subscription from TextHelper.subscribe, which the caller can use to cancel the request.
 */
package app.mine;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.veldevia.lorrelia.api.Api;
import com.veldevia.lorrelia.mine.bean.NoticeCenterBean;

import java.util.List;
import java.util.Map;

import app.common.util.text.TextHelper;

import rx.Subscription;

public class NoticeModel implements BaseModel {

    public Subscription fetchNoticeList(Map<String,String> map, RxSubscriber<List<NoticeCenterBean>> subscriber){
        return TextHelper.subscribe(Api.getInstance().service.noticeCenterListApp(map),subscriber);
    }

}
