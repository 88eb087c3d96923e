/*
 * Runs a prize wheel with two outcomes whose texts, odds and daily limits come from intent extras,
 * and loads an interstitial and a banner on creation. A tap on the indicator checks today's spin
 * count: at or above maxCount it is refused, below freeCount it spins at once, otherwise a
 * rewarded ad must grant its reward first. spin picks the outcome from a random percentage, turns
 * the pointer to that outcome's angle, then raises the stored daily count and shows PrizeDialog.
 * The indicator's clickable state works as a lock, so only one spin can run at a time.
 */
package com.kc.openset.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.kc.openset.R;
import com.kc.openset.listener.NoOpDialListener;
import com.kc.openset.listener.NoOpDialBannerListener;

import app.util.AppUtils;
import ad.loader.AdEventListener3;
import ad.loader.AdLoader;
import ad.loader.AdSequenceManager;
import ad.loader.BannerAdManager;
import sdk.ads.core.dialog.PrizeDialog;
import sdk.ads.core.dialog.RuleDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 大转盘
 * */
public class OSETDialActivity extends AppCompatActivity implements View.OnClickListener {

    public Activity activity;
    public ImageView backButton;
    public ImageView ruleButton;
    public RelativeLayout indicatorLayout;
    public LinearLayout smallAwardLayout;
    public LinearLayout topPrizeLayout;
    public TextView topPrizeDialText;
    public TextView topPrizeListText;
    public TextView smallAwardDialText;
    public TextView smallAwardListText;
    public ImageView indicatorImage;
    public FrameLayout bannerContainer;
    public String topPrizeText;
    public String smallAwardText;

    public String bannerId;
    public String insertId;
    public String rewardId;
    /**
     * Percent chance of the top prize; the roll is 1 to 100, so the default 0 never picks it and
     * 100 always does.
     */
    public int topPrizeChance;
    public int freeCount;
    /**
     * Both limits default to 0; with maxCount 0 and a daily count of 0, the test 0 >= 0 refuses
     * every tap.
     */
    public int maxCount;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oset_activity_dial);
        activity = this;
        rewardId = getIntent().getStringExtra("rewardId");
        insertId = getIntent().getStringExtra("insertId");
        bannerId = getIntent().getStringExtra("bannerId");

        topPrizeText = getIntent().getStringExtra("topPrizeStr");
        smallAwardText = getIntent().getStringExtra("smallAwardStr");

        topPrizeChance = getIntent().getIntExtra("topPrizeChance", 0);
        freeCount = getIntent().getIntExtra("freeCount", 0);
        maxCount = getIntent().getIntExtra("maxCount", 0);

        topPrizeLayout = findViewById(R.id.ll_award2);
        smallAwardLayout = findViewById(R.id.ll_award1);
        indicatorLayout = findViewById(R.id.rl_indicator);
        indicatorImage = findViewById(R.id.iv_indicator);
        backButton = findViewById(R.id.oset_iv_back);
        topPrizeDialText = findViewById(R.id.tv_big_dial1);
        topPrizeListText = findViewById(R.id.tv_big_dial2);
        smallAwardDialText = findViewById(R.id.tv_small_dial1);
        smallAwardListText = findViewById(R.id.tv_small_dial2);
        bannerContainer = findViewById(R.id.fl);
        ruleButton = findViewById(R.id.iv_rule);
        ruleButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        indicatorLayout.setOnClickListener(this);
        // These angles match the spin end positions 6 * 360 + 60 and 6 * 360 + 180, so the pointer
        // stops on the chosen prize's layout.
        topPrizeLayout.setRotation(60);
        smallAwardLayout.setRotation(180);
        topPrizeDialText.setText(topPrizeText);
        topPrizeListText.setText(topPrizeText);
        smallAwardDialText.setText(smallAwardText);
        smallAwardListText.setText(smallAwardText);
        AdLoader.getInstance().load(activity, insertId, new NoOpDialListener(this));
        // Set on the shared singleton before loadAds, and it remains on that instance afterwards.
        BannerAdManager.getInstance().ratio = 0.15625;
        BannerAdManager.getInstance().loadAds(activity, bannerId, bannerContainer, new NoOpDialBannerListener(this));
    }

    /**
     * Static entry point that delegates to spin on the given activity.
     */
    public static void startSpin(OSETDialActivity activity) {
        activity.spin();
    }

    public final void spin() {
        // Math.random() * 100 lies in [0, 100); the int cast gives 0 to 99 and +1 gives 1 to 100;
        // with topPrizeChance 30, rolls 1 to 30 win the top prize, a 30% chance.
        int random = (int) (Math.random() * 100) + 1;
        ObjectAnimator animator;
        String award;
        AnimatorSet set = new AnimatorSet();
        if (random <= topPrizeChance) {
            // Six full turns plus the prize angle, always starting from 0 so each spin begins from
            // the same pointer position.
            animator = ObjectAnimator.ofFloat(indicatorImage, "rotation", 0, 6 * 360 + 60);
            award = topPrizeText;
            // The prize is recorded as soon as it is chosen, before the animation plays.
            AppUtils.adCache.recordTopPrize();
        } else {
            animator = ObjectAnimator.ofFloat(indicatorImage, "rotation", 0, 6 * 360 + 180);
            award = smallAwardText;
            AppUtils.adCache.recordSmallAward();
        }
        // Three seconds; the indicator stays unclickable for this whole time.
        animator.setDuration(3000);
        set.play(animator);

        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The indicator is re-enabled here (or when the reward ad closes unrewarded), which
                // blocks repeat taps while the pointer turns.
                indicatorLayout.setClickable(true);
                // The count is read again and incremented only after the animation, and it is
                // stored under the key "DeviceType".
                int dialNum = AppUtils.getDailyDialNum(activity) + 1;
                Date date = new Date(System.currentTimeMillis());
                // The file name embeds today's date as yyyy_MM_dd plus the package name, so each
                // new day writes to a different file.
                SharedPreferences.Editor edit = activity.getSharedPreferences("openset_dial_num" + new SimpleDateFormat("yyyy_MM_dd").format(date) + activity.getPackageName(), Context.MODE_PRIVATE).edit();
                edit.putInt("DeviceType", dialNum);
                // commit writes synchronously before the prize dialog appears.
                edit.commit();
                new PrizeDialog(activity, award).show();
            }
        });
        set.start();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.oset_iv_back) {
            finish();
        } else if (id == R.id.iv_rule) {
            new RuleDialog(this).show();
        } else if (id == R.id.rl_indicator) {
            // Locked first, so taps during the limit check, the ad or the animation cannot start a
            // second spin.
            indicatorLayout.setClickable(false);
            // With maxCount 5 and freeCount 2, counts 0 and 1 spin for free, counts 2 to 4 need a
            // rewarded ad, and at 5 the tap is refused.
            if (AppUtils.getDailyDialNum(activity) >= maxCount) {
                Toast.makeText(activity, "今天已达到最大抽奖次数，请明天再来~", Toast.LENGTH_SHORT).show();
                indicatorLayout.setClickable(true);
                return;
            }
            if (AppUtils.getDailyDialNum(activity) < freeCount) {
                spin();
            } else {
                AdSequenceManager.getInstance().loadSequence(OSETDialActivity.this, rewardId, new AdEventListener3() {
                    // Per request, since each tap creates a new listener; it tells onAdSkip
                    // whether spin already took over unlocking.
                    boolean rewarded;

                    @Override
                    public void onReward(String requestId) {
                        rewarded = true;
                        // The spin's end listener unlocks the indicator on this path.
                        spin();
                    }

                    @Override
                    public void onError(String code, String message) {
                        // The toast is skipped when the activity is already finishing, but the
                        // indicator is unlocked either way.
                        if (null != activity && !activity.isFinishing()) {
                            Toast.makeText(activity, "请稍后再试", Toast.LENGTH_SHORT).show();
                        }
                        indicatorLayout.setClickable(true);
                    }

                    @Override
                    public void onVideoStart() {
                    }

                    @Override
                    public void onShow() {
                    }

                    @Override
                    public void onClick() {
                    }

                    @Override
                    public void onAdSkip(String requestId) {
                        // Closed without the reward, so no spin will re-enable the indicator.
                        if (!rewarded) {
                            indicatorLayout.setClickable(true);
                        }
                    }

                    @Override
                    public void onAdFail(String requestId) {
                    }

                    @Override
                    public void onLoad() {
                    }
                });
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared managers that this screen loaded into.
        BannerAdManager.getInstance().release();
        AdSequenceManager.getInstance().release();
    }
}
