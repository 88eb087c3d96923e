package app.home.content;

import com.torvelio.base.bases.BaseView;
import com.veldevia.lorrelia.homepage.bean.CityBean;
import com.veldevia.lorrelia.homepage.bean.CommentListBean;
import com.veldevia.lorrelia.homepage.bean.HomeBean;
import com.veldevia.lorrelia.homepage.bean.HomePageBean;
import com.veldevia.lorrelia.homepage.bean.ShopDetailsBean;
import com.veldevia.lorrelia.homepage.bean.UpDataBean;

import java.util.List;

/**
 * Callbacks for home requests. FreeDeviceFail and GetverificationCodeFail each take failures from
 * more than one kind of request.
 */
public interface HomeView extends BaseView {
    void FreeDeviceFail(String message);

    void FreeDeviceSuc(String s);

    void GetverificationCodeSuc(HomePageBean s);

    void GetverificationCodeFail(String message);

    void IndexPageSuc(HomeBean s);

    void GetUpDataSuc(UpDataBean s);

    void GetUpDataFail(String s);

    void geoToCitySuc(CityBean s);

    void geoToCityFail(String s);

    void CommentListSuc(List<CommentListBean> s);

    void GetDetailSuc(ShopDetailsBean s);
}
