/*
 * Counts down the wait before another code can be requested. On each tick it writes the remaining
 * whole seconds into the activity's send-code TextView, and when time runs out it puts the request
 * label back.
 */
package app.login;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.veldevia.lorrelia.login.SetPasswordActivity;

public class SendCodeTimer extends CountDownTimer {
    public final SetPasswordActivity activity;

    public SendCodeTimer(SetPasswordActivity setPasswordActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = setPasswordActivity;
    }

    @Override
    public void onFinish() {
        // The view is read from the activity on every call and skipped when null, so a missing
        // view does not stop the countdown.
        TextView sendCode = activity.mForget_Password_Send_Code;
        if (sendCode != null) {
            sendCode.setText("获取验证码");
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        TextView sendCode = activity.mForget_Password_Send_Code;
        if (sendCode != null) {
            // Integer division drops the remainder, so 59999 ms left shows as 59 and 999 ms shows
            // as 0.
            sendCode.setText((millisUntilFinished / 1000) + " 秒后重试");
        }
    }
}
