/*
 * Requests the share or invite data with no parameters through getInviteData. It returns the
 * Subscription from TextHelper.subscribe, which the caller can use to cancel the request.
 */
package app.mine;

import com.google.gson.JsonObject;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.veldevia.lorrelia.api.Api;

import app.common.util.text.TextHelper;

import rx.Subscription;

public class ShareInfoModel implements BaseModel {


    public Subscription fetchShareInfo(RxSubscriber<JsonObject> subscriber) {
        return TextHelper.subscribe(Api.getInstance().service.getInviteData(),subscriber);
    }
}
