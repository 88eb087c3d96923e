/*
 * Splash screen that shows an ad, then sends the user to the main screen or to login. initView
 * fills the shared AdLoadState singleton with this activity, the ad container and a listener,
 * starts ad setup on the UI thread and posts a JSON request for the ad sequence. The listener
 * decides when to leave. An ad error starts a one-second timer. Closing the ad leaves at once.
 * Clicking the ad sets a flag, so onPause and onResume move on when the user comes back.
 * jumpToNextPage always finishes this activity, and onDestroy cancels any pending timer.
 */
package com.veldevia.lorrelia;

import android.os.CountDownTimer;
import android.util.Log;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.StringUtils;
import com.kc.openset.OSETListener;
import com.od.R;
import com.veldevia.lorrelia.login.LoginActivity;

import app.util.AppUtils;
import ad.loader.AdLoadState;
import ad.loader.DispatchSetupTask;
import ad.loader.SequenceResponseCallback;

import common.util.sp.CommonUtils;

import java.util.HashMap;
import java.util.Map;

public class FristPageActivity extends BaseActivity {

    @BindView(R.id.fl)
    public FrameLayout fl;

    /**
     * Created only by startTimer, so it stays null unless an ad error happened; onDestroy checks
     * for null before cancelling.
     */
    public CountDownTimer countDownTimer;
    /**
     * Set in onPause only after an ad click. onResume then does the jump, and onClose skips its
     * own jump so the next screen is not started twice.
     */
    public boolean jumpOnResume = false;
    /**
     * Set by the ad listener's click callback and read in onPause.
     */
    public boolean clicked = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_frist_page;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * The interval equals the total of 1000 ms, so onTick does nothing and onFinish fires once,
     * about one second after an ad error.
     */
    public final void startTimer() {
        countDownTimer = new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                jumpToNextPage();
            }
        };
        countDownTimer.start();
    }

    @Override
    public void initView() {
        // Lazily creates the shared state object. Its fields are overwritten on every initView, so
        // it always points at the latest splash activity.
        if (AdLoadState.instance == null) {
            AdLoadState.instance = new AdLoadState();
        }
        AdLoadState adLoadState = AdLoadState.instance;
        OSETListener listener = new OSETListener() {
            @Override
            public void onShow() {
                Log.e("openseterror", "onShow");
            }

            @Override
            public void onError(String code, String msg) {
                Log.e("openseterror", "onError——————code:" + code + "----message:" + msg);
                startTimer();
            }

            @Override
            public void onClose() {
                Log.e("aaaaaaa", "onclose");
                if (!jumpOnResume) {
                    jumpToNextPage();
                }
            }

            @Override
            public void onClick() {
                clicked = true;
                Log.e("openseterror", "onClick");
            }
        };
        adLoadState.listener = listener;
        adLoadState.activity = this;
        adLoadState.container = fl;
        adLoadState.advertId = "YOUR_ADVERT_ID";
        // Reset to 0 before each new sequence request.
        adLoadState.sequenceOffset = 0;

        // Ad setup and the sequence request both get the same state and listener, so either one
        // can report back through the callbacks above.
        runOnUiThread(new DispatchSetupTask(adLoadState, this, listener));
        // 请求广告序列
        Map<String, Object> params = new HashMap<>();
        params.put("appKey", AppUtils.appId);
        params.put("advertId", "YOUR_ADVERT_ID");
        String url = "http://open-set-api.shenshiads.com/ad/sdk/sequence";
        AppUtils.postJson(this, url, params, new SequenceResponseCallback(adLoadState, this, listener));
    }

    /**
     * The user counts as logged in when the stored LOGINTOKEN string is non-empty; the default ""
     * sends them to LoginActivity.
     */
    public final void jumpToNextPage() {
        String token = CommonUtils.getString(this, "LOGINTOKEN", "");
        if (!StringUtils.isEmpty(token)) {
            startActivity(MainActivity.class);
        } else {
            startActivity(LoginActivity.class);
        }
        // Finishing removes the splash from the back stack, so pressing Back on the next screen
        // does not return here.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        if (clicked) {
            jumpOnResume = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (jumpOnResume) {
            jumpToNextPage();
        }
    }


}
