/*
 * Presenter for the password-reset screen; its constructor pairs the given ForgetPasswordView with
 * a new ForgetPasswordModel through setVM.
 */
package app.login;

import com.torvelio.base.bases.BasePresenter;

public class ForgetPasswordPresenter extends BasePresenter<ForgetPasswordView, ForgetPasswordModel> {


  public ForgetPasswordPresenter(ForgetPasswordView mView) {
    setVM(mView, new ForgetPasswordModel());
  }

}
