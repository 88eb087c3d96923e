/*
 * Drives the home screen. Each load method asks the ShopModel for data and registers the
 * Subscription with mRxManage. The subscriber for each request shows loading on start, stops it on
 * either outcome, and sends the bean or the error to the HomeView.
 */
package app.home.content;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.veldevia.lorrelia.homepage.bean.HomeBean;

import java.util.Map;

/**
 * Describe: 首页
 */
public class HomePresenter extends BasePresenter<HomeView, ShopModel> {

    public HomePresenter(HomeView view) {
        super.setVM(view, new ShopModel());
    }

    public void loadIndexPage(Map<String, String> map) {

        // In this inline subscriber, failures go to FreeDeviceFail. The emitted item is cast to
        // HomeBean for IndexPageSuc once loading stops.
        mRxManage.add(mModel.getHomePage(map, new RxSubscriber(mContext) {
            @Override
            public void _onError(String message) {
                mView.stopLoading();
                mView.FreeDeviceFail(message);
            }

            @Override
            public void _onNext(Object o) {
                HomeBean bean = (HomeBean) o;
                mView.stopLoading();
                mView.IndexPageSuc(bean);

            }

            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }
        }));
    }

    /**
     * Results arrive through HomePageSubscriber, at UserInfoSuc or GetverificationCodeFail.
     */
    public void loadPageInfo(Map<String, String> map) {

        // getUserInfo is the model call here; the subscriber gets this presenter so it can reach
        // mView.
        mRxManage.add(mModel.getUserInfo(map, new HomePageSubscriber(this, mContext)));
    }
}
