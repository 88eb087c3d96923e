package app.mine;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.veldevia.lorrelia.api.Api;

import java.util.Map;

import common.helper.TextHelper;

public class FeedBackModel implements BaseModel {

    /**
     * Forwards the feedback fields unchanged. The subscriber receives the server's string reply.
     */
    public i.l submitFeedBack(Map<String,String> data, RxSubscriber<String> subscriber){
        return TextHelper.subscribe(Api.getInstance().service.feedBack(data),subscriber);
    }
}
