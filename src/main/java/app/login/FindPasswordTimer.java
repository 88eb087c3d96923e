/*
 * Counts down the resend wait on FindPasswordActivity's send-code view. Each tick shows the
 * remaining whole seconds followed by a retry notice, and onFinish restores the get-code label.
 * Both skip the update while that view is null.
 */
package app.login;

import android.os.CountDownTimer;

import com.veldevia.lorrelia.login.FindPasswordActivity;

public class FindPasswordTimer extends CountDownTimer {

    public final FindPasswordActivity activity;

    public FindPasswordTimer(FindPasswordActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (activity.mForget_Password_Send_Code != null) {
            // Integer division drops the fraction, so 59,900 ms left shows as 59.
            activity.mForget_Password_Send_Code.setText(millisUntilFinished
                    / 1000
                    + " 秒后重试");
        }

    }

    @Override
    public void onFinish() {
        if (activity.mForget_Password_Send_Code != null) {
            activity.mForget_Password_Send_Code.setText("获取验证码");
        }
    }

}
