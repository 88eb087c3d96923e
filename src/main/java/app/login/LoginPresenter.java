/*
 * Presenter for login; it pairs the given LoginView with a new LoginModel through setVM.
 */
package app.login;

import com.torvelio.base.bases.BasePresenter;

public class LoginPresenter extends BasePresenter<LoginView, LoginModel> {


    public LoginPresenter(LoginView mView) {
        setVM(mView, new LoginModel());
    }

}
