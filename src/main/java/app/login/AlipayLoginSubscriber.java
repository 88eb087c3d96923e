/*
 * Bridges one login request's Rx callbacks to the presenter's view. The loading indicator opens
 * when the subscription starts, then the result bean or the error text goes to the view. Failures
 * are reported through GetverificationCodeFail.
 */
package app.login;

import android.content.Context;

import com.torvelio.base.baserx.RxSubscriber;
import com.veldevia.lorrelia.login.bean.LoginHomePageBean;

/**
 * Result callbacks for a login with an Alipay auth code.
 */
public class AlipayLoginSubscriber extends RxSubscriber<LoginHomePageBean> {

    /**
     * mView is read at every callback, so it must stay non-null until the request ends.
     */
    public final LoginPresenter presenter;

    public AlipayLoginSubscriber(LoginPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void _onNext(LoginHomePageBean loginHomePageBean) {
        // Loading stops on both paths, so the indicator is cleared either way.
        presenter.mView.stopLoading();
        presenter.mView.showLoginResult(loginHomePageBean);
    }

    @Override
    public void _onError(String s) {
        presenter.mView.stopLoading();
        presenter.mView.GetverificationCodeFail(s);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Shown when the subscription starts and cleared in _onNext or _onError.
        presenter.mView.showLoading("正在加载,请稍后...");
    }
}
