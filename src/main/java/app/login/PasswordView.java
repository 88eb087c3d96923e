/*
 * Callbacks a password screen implements. Each of three outcomes (code sending, submitting,
 * updating) comes in a success form taking a text and an error form taking a message.
 */
package app.login;

import com.torvelio.base.bases.BaseView;

public interface PasswordView extends BaseView {
    void showCodeSent(String msg);

    void GetverificationCodeFail(String message);

    void showSubmitSuccess(String msg);

    void showSubmitError(String message);

    void showUpdateSuccess(String msg);

    void showUpdateError(String message);
}
