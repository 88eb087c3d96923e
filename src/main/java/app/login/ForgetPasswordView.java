/*
 * Callbacks the password-reset screen implements to hear whether a verification code was sent and
 * whether the reset worked, with the server text or error message.
 */
package app.login;

import com.torvelio.base.bases.BaseView;

public interface ForgetPasswordView extends BaseView {


  void GetverificationCodeFail(String errorMessage);


  void showCodeSent(String verificationCode);
  
  void showResetSuccess(String message);
  
  void showResetError(String errorMessage);
}
