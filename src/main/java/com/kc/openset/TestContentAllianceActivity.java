/*
 * Builds its layout in code, a back row above a container holding the content page fragment, and
 * attaches page and video listeners built on this activity. handleVideoEvent starts or stops a
 * one-second timer on timerHandler, and each tick adds a second to playTime and reposts itself
 * until maxTime. Near the end a reward request id is made and sent once, and at maxTime its MD5
 * goes to AppUtils.adConfig. playing must stay in step with whether a tick is queued.
 */
package com.kc.openset;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsScene;

import ad.loader.AdEventListener2;
import app.ads.content.ContentPageListener;
import app.ads.content.ContentVideoListener;
import app.ads.content.FinishClickListener;
import app.util.AppUtils;

/**
 * Kuaishou's content page (short videos). The time a video plays is counted up to maxTime seconds;
 * with isVerify the reward is registered shortly before the end, and at the end the caller's
 * AppUtils.adConfig gets the reward key.
 */
public class TestContentAllianceActivity extends AppCompatActivity {

    public long posId;
    public int maxTime;
    public boolean isVerify;
    public String desc;
    public int playTime;
    public boolean playing = false;
    public String requestId = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras give posId 0, maxTime 0 and isVerify false. With maxTime 0 the timer
        // never starts, because playTime < maxTime fails at once.
        posId = getIntent().getLongExtra("posId", 0);
        maxTime = getIntent().getIntExtra("maxTime", 0);
        isVerify = getIntent().getBooleanExtra("isVerify", false);
        desc = getIntent().getStringExtra("desc");

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView back = new TextView(this);
        back.setText(desc == null ? "返回" : "返回  " + desc);
        back.setPadding(32, 32, 32, 32);
        back.setOnClickListener(new FinishClickListener(this));
        root.addView(back);
        FrameLayout container = new FrameLayout(this);
        // The container needs an id so the fragment transaction below can target it.
        container.setId(View.generateViewId());
        // Height 0 with weight 1 lets the container fill whatever space the back row leaves.
        root.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        KsContentPage contentPage = KsAdSDK.getLoadManager().loadContentPage(new KsScene.Builder(posId).build());
        contentPage.setPageListener(new ContentPageListener(this));
        contentPage.setVideoListener(new ContentVideoListener(this));
        // commitAllowingStateLoss lets the commit go through even after state was saved, at the
        // cost of that fragment state not being restored.
        getSupportFragmentManager().beginTransaction().replace(container.getId(), contentPage.getFragment()).commitAllowingStateLoss();
    }

    public static void handlePageEvent(TestContentAllianceActivity activity, KsContentPage.ContentItem item, String event) {
        Log.d("ContentPage", "position: " + item.position + " page" + event);
    }

    /** Counts time while a video plays (PlayStart/PlayResume) and stops on the other events. */
    public static void handleVideoEvent(TestContentAllianceActivity activity, String event) {
        // Any other event name counts as stopped.
        boolean play = event.equals("PlayStart") || event.equals("PlayResume");
        // Posts only when playback starts from a stopped state, so repeated start events never
        // queue a second tick. With maxTime 30 and playTime 30, nothing is posted.
        if (play && !activity.playing && activity.playTime < activity.maxTime) {
            activity.timerHandler.sendEmptyMessageDelayed(1, 1000);
        } else if (!play) {
            // Dropping the queued tick loses the partial second in progress rather than counting
            // it.
            activity.timerHandler.removeMessages(1);
        }
        // playing is set even when no tick was posted because the time was used up, so later start
        // events are treated as already playing.
        activity.playing = play;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancelling the tick and resetting playing lets the next PlayResume start counting again.
        timerHandler.removeMessages(1);
        playing = false;
    }

    /**
     * A Handler built with no looper binds to the constructing thread's looper, which is the main
     * thread for an activity's field initializers.
     */
    public Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each message handled is one second of play.
            playTime++;
            // With maxTime 60, the id is made at playTime 46, since 60 - 46 = 14.
            // requestId.isEmpty keeps this to once per activity, and with maxTime below 15 it
            // happens on the first tick.
            if (maxTime - playTime < 15 && requestId.isEmpty() && isVerify) {
                requestId = AppUtils.generateRandomId();
                // Sent in the background, and the tick does not wait for the answer.
                AppUtils.sendTrackGet("http://backend.example/reward/input/", requestId);
            }
            if (playTime < maxTime) {
                timerHandler.sendEmptyMessageDelayed(1, 1000);
            } else {
                // At maxTime the tick stops reposting. If isVerify is false, requestId was never
                // set, so its hash is of the initial value.
                AdEventListener2 config = AppUtils.adConfig;
                if (config != null) {
                    config.onEvent(AppUtils.md5Hex(requestId));
                }
            }
        }
    };
}
