/*
 * Shows the user's daily task progress (comments, praises, rewarded ads) and balances, and routes
 * each task button to its action. initView asks the presenter's model for task data.
 * showAssignment stores the returned bean and fills the labels, and Onclicks later reads the
 * stored commentDone flag and assignmentBean to decide whether a task button still navigates. The
 * reward button plays an ad sequence; its onReward callback posts the request id through
 * submitRewardKey, and showCodeSent reloads the task data so the counters refresh.
 */
package com.veldevia.lorrelia.mine;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.veldevia.lorrelia.R;
import com.veldevia.lorrelia.application.MyApp;
import com.veldevia.lorrelia.homepage.RealNameActivity;
import com.veldevia.lorrelia.mine.bean.AssignmentBean;

import ad.loader.AdEventListener3;
import ad.loader.AdSequenceManager;
import app.mine.AssignmentPresenter;
import app.mine.AssignmentSubscriber;
import app.mine.AssignmentView;
import app.mine.CodeSubscriber;

import java.util.HashMap;
import java.util.Map;

public class AssignmentActivity extends BaseActivity<AssignmentPresenter> implements AssignmentView {
    @BindView(R.id.fl)
    public FrameLayout fl;
    @BindView(R.id.money_have)
    public TextView moneyHave;
    @BindView(R.id.score_have)
    public TextView scoreHave;
    @BindView(R.id.send_have)
    public TextView sendHave;
    @BindView(R.id.radio_show)
    public TextView radioShow;
    @BindView(R.id.talk_show)
    public TextView talkShow;
    @BindView(R.id.good_show)
    public TextView goodShow;
    /**
     * Copied from the task data in showAssignment. It stays false until the first load, so the
     * comment button navigates before data arrives.
     */
    public boolean commentDone = false;

    /**
     * Null until the first showAssignment; the praise branch of Onclicks checks this before
     * parsing the praise count.
     */
    public AssignmentBean assignmentBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_assignmentactivity;
    }

    @Override
    public void initPresenter() {
        mPresenter = new AssignmentPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("");
        // Uses mPresenter, so initPresenter must already have run when initView is called.
        loadTaskData();
        // The launching intent must carry an "isRealName" extra, or this line throws. A value
        // ending in "2" counts as verified here and in Onclicks.
        realNameStatus = getIntent().getExtras().getString("isRealName");
        if (realNameStatus.endsWith("2")) {
            goVerien.setText("已实名");
        } else {
            goVerien.setText("立即实名");
        }
    }

    @OnClick({R.id.go_tlak, R.id.go_on_show, R.id.go_verien, R.id.invite, R.id.reward})
    public void Onclicks(View v) {
        switch (v.getId()) {
            case R.id.go_verien:
                // Already verified: the button does nothing.
                if (realNameStatus.endsWith("2")) {
                    return;
                }
                startActivity(RealNameActivity.class);
                // Closing this screen after starting verification keeps it off the back stack.
                finish();
                break;

            case R.id.go_tlak:
                if (commentDone) {
                    ToastUitl.showLong(this, "今日评论已完成!");
                    return;
                }
                // The comment task stores "2" and the praise task stores "1" in the shared
                // MyApp.pendingTab before this screen closes.
                MyApp.pendingTab = "2";
                finish();
                break;
            case R.id.go_on_show:
                // 20 is the daily praise cap, and showAssignment checks the same literal, so
                // change both together. getPraiseCount must be a numeric string. Before the tasks
                // have loaded, the praise task goes on as the comment task does.
                if (assignmentBean != null && 20 == Integer.parseInt(assignmentBean.getPraiseCount())) {
                    ToastUitl.showLong(this, "今日点赞已完成!");
                    return;
                }
                MyApp.pendingTab = "1";
                finish();
                break;

            case R.id.invite:
                startActivity(InviteFriendsActivity.class);
                break;

            case R.id.reward:
                // expressMode is set on the shared AdSequenceManager singleton before loading and
                // is not reset here, so later users of the singleton see it set.
                AdSequenceManager.getInstance().expressMode = true;
                AdSequenceManager.getInstance().loadSequence(this, "AD_UNIT_ID_PLACEHOLDER",
                        new AdEventListener3() {
                            @Override
                            public void onAdSkip(String requestId) {
                                Log.e("onClose", "onClose");
                                ToastUitl.showLong(AssignmentActivity.this, "成功获得奖励!");
                            }

                            @Override
                            public void onAdFail(String requestId) {
                                Log.e("onVideoEnd", "onVideoEnd");
                            }

                            @Override
                            public void onClick() {
                                Log.e("onClick", "onClick");
                            }

                            @Override
                            public void onError(String errCode, String errMsg) {
                                Log.e("onError", "onError");
                            }

                            @Override
                            public void onLoad() {
                                Log.e("onLoad", "onLoad");
                            }

                            @Override
                            public void onReward(String requestId) {
                                Log.e("onReward", "onReward" + requestId);
                                // The ad request id becomes the reward key sent to the server.
                                submitRewardKey(requestId);
                            }

                            @Override
                            public void onShow() {
                                Log.e("onShow", "onShow");
                            }

                            @Override
                            public void onVideoStart() {
                                Log.e("onVideoStart", "onVideoStart");
                            }
                        });
                break;


        }
    }

    public String realNameStatus;

    /**
     * Sends {"key": key}; the +"" turns a null key into the text "null". The request is registered
     * with the presenter's mRxManage and answered through CodeSubscriber.
     */
    public final void submitRewardKey(String key) {
        Map<String, String> requestBody = new HashMap<>();
        requestBody.put("key", key + "");
        AssignmentPresenter presenter = this.mPresenter;
        presenter.mRxManage.add(presenter.mModel.checkAds(requestBody,
                new CodeSubscriber(presenter, presenter.mContext)));
    }

    /**
     * Requests the task summary with an empty body; the answer is handled by AssignmentSubscriber.
     */
    public final void loadTaskData() {
        Map<String, String> requestBody = new HashMap<>();
        AssignmentPresenter presenter = this.mPresenter;
        presenter.mRxManage.add(presenter.mModel.getTask(requestBody,
                new AssignmentSubscriber(presenter, presenter.mContext)));
    }

    @Override
    public void GetverificationCodeFail(String msg) {
    }

    @Override
    public void showCodeSent(String msg) {
        // Refreshes the task counts after a reward key is accepted.
        loadTaskData();
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @BindView(R.id.go_verien)
    public TextView goVerien;
    @BindView(R.id.go_on_show)
    public TextView goOnShow;
    @BindView(R.id.go_tlak)
    public TextView goTlak;

    /**
     * Every count getter must return a numeric string, because Integer.parseInt throws otherwise.
     * Example: adsCount "3" with adsCountLeft "7" shows "已完成3/10次", with the total being done plus
     * left.
     */
    @Override
    public void showAssignment(AssignmentBean taskData) {
        commentDone = taskData.isComment();
        this.assignmentBean = taskData;
        if (taskData.isComment()) {
            goTlak.setText("已完成");
        }

        // Marks praise done only at exactly 20. A count of 21 would leave the button text
        // unchanged.
        if (20 == Integer.parseInt(taskData.getPraiseCount())) {
            goOnShow.setText("已完成");
        }
        moneyHave.setText(StringUtils.isNull(taskData.getToken() + ""));
        scoreHave.setText(StringUtils.isNull("足迹：" + taskData.getScore() + ""));
        sendHave.setText(StringUtils.isNull("贡献值：" + taskData.getContribution() + ""));
        radioShow.setText(StringUtils.isNull("单日最高得20足迹，已完成" + taskData.getAdsCount() + "/" + (Integer.parseInt(taskData.getAdsCount()) + Integer.parseInt(taskData.getAdsCountLeft())) + "次"));
        // The comment task is shown as 0/1 or 1/1, depending on isComment.
        talkShow.setText(StringUtils.isNull("攻略赢通证，已完成" + (taskData.isComment() ? 1 : 0) + "/" + 1 + "次"));
        goodShow.setText(StringUtils.isNull("单日最高得2足迹，已完成" + taskData.getPraiseCount() + "/" + (Integer.parseInt(taskData.getPraiseCount()) + Integer.parseInt(taskData.getPraiseCountLeft())) + "次"));

    }
}
