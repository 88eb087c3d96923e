/*
 * Callbacks a login screen implements to receive the LoginHomePageBean of a login, or an error
 * message through GetverificationCodeFail.
 */
package app.login;

import com.torvelio.base.bases.BaseView;
import com.veldevia.lorrelia.login.bean.LoginHomePageBean;

public interface LoginView extends BaseView {

    void showLoginResult(LoginHomePageBean bean);

    void GetverificationCodeFail(String errorMessage);

}
