/*
 * Sends the feedback form fields through the Api service's feedBack call and returns the
 * Subscription from TextHelper.subscribe, so the caller can cancel the request.
 */
package app.mine;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.veldevia.lorrelia.api.Api;

import java.util.Map;

import app.common.util.text.TextHelper;

import rx.Subscription;

public class FeedBackModel implements BaseModel {

    public Subscription submitFeedBack(Map<String,String> data, RxSubscriber<String> subscriber){
        return TextHelper.subscribe(Api.getInstance().service.feedBack(data),subscriber);
    }
}
