/*
 * Pairs a PasswordView with a new PasswordModel and requests a verification code. A loading
 * message shows while the request runs, and the reply goes to the view's code-sent callback or its
 * code-failure callback.
 */
package app.login;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;

import java.util.Map;

public class PasswordPresenter extends BasePresenter<PasswordView, PasswordModel> {

    public PasswordPresenter(PasswordView mView) {
        setVM(mView, new PasswordModel());
    }

    public void requestVerificationCode(Map<String, String> params) {
        // Adding the returned Subscription to mRxManage keeps it with the presenter's other
        // requests instead of leaving it untracked.
        mRxManage.add(mModel.sendVerificationCode(params, new RxSubscriber<String>(mContext) {
            @Override
            public void _onNext(String s) {
                mView.stopLoading();
                mView.showCodeSent(s);
            }

            @Override
            public void _onError(String message) {
                mView.stopLoading();
                mView.GetverificationCodeFail(message);
            }

            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }
        }));
    }
}
