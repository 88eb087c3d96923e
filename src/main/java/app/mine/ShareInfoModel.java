package app.mine;

import com.google.gson.JsonObject;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.veldevia.lorrelia.api.Api;

import common.helper.TextHelper;

public class ShareInfoModel implements BaseModel {


    /**
     * Takes no arguments. The reply stays a Gson JsonObject for the view to read.
     */
    public i.l fetchShareInfo(RxSubscriber<JsonObject> subscriber) {
        return TextHelper.subscribe(Api.getInstance().service.getInviteData(),subscriber);
    }
}
