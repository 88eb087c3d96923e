/*
 * Fetches content detail by passing id and the map to getContentDetail on the shared Api service.
 * The result, typed as ImageListBean, goes to the subscriber through TextHelper.subscribe.
 */
package app.home.content;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.veldevia.lorrelia.api.Api;
import com.veldevia.lorrelia.homepage.bean.ImageListBean;

import java.util.Map;

import app.common.util.text.TextHelper;
import rx.Subscription;

public class ImageModel implements BaseModel {
    public Subscription getContentDetail(String id, Map<String, String> map, RxSubscriber<ImageListBean> subscriber) {
        return TextHelper.subscribe(Api.getInstance().service.getContentDetail(id, map), subscriber);
    }
}
