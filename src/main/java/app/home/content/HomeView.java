/*
 * Screen callbacks for HomePresenter and its subscribers. Most come in success and failure pairs,
 * and each success callback takes the type its subscriber casts to.
 */
package app.home.content;

import com.torvelio.base.bases.BaseView;
import com.veldevia.lorrelia.homepage.bean.CityBean;
import com.veldevia.lorrelia.homepage.bean.CommentListBean;
import com.veldevia.lorrelia.homepage.bean.HomeBean;
import com.veldevia.lorrelia.homepage.bean.HomePageBean;
import com.veldevia.lorrelia.homepage.bean.ShopDetailsBean;
import com.veldevia.lorrelia.homepage.bean.UpDataBean;

import java.util.List;

public interface HomeView extends BaseView {
    /**
     * Called on failure by FreeDeviceSubscriber, CommentListSubscriber and loadIndexPage.
     */
    void FreeDeviceFail(String message);

    void FreeDeviceSuc(String s);

    void UserInfoSuc(HomePageBean bean);

    /**
     * Called on failure by HomePageSubscriber and ShopDetailsSubscriber.
     */
    void GetverificationCodeFail(String message);

    void IndexPageSuc(HomeBean bean);

    void GetUpDataSuc(UpDataBean bean);

    void GetUpDataFail(String s);

    void geoToCitySuc(CityBean bean);

    void geoToCityFail(String s);

    void CommentListSuc(List<CommentListBean> list);

    void GetDetailSuc(ShopDetailsBean bean);
}
