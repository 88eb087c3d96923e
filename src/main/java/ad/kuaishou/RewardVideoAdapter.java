/*
 * Receives Mintegral reward-video callbacks and hands each one to a small Runnable posted on the
 * activity's UI thread. Load success goes to RewardReadyTask, load failure to RewardLoadFailTask
 * and show to RewardImpressionTask. Show failure goes to RewardShowFailTask, click to
 * RewardClickTask, completion to RewardCompleteTask and close to RewardCloseTask. The tasks read
 * this object's public fields, so it is the shared context for one load.
 */
package ad.kuaishou;

import android.app.Activity;

import ad.loader.AdEventListener3;
import app.ads.listener.FailListener;

import com.mintegral.msdk.out.RewardVideoListener;

public class RewardVideoAdapter implements RewardVideoListener{

    public final Activity activity;
    public final FailListener fallback;
    public final AdEventListener3 listener;
    /**
     * Gives RewardReadyTask access to rewardHandler for an immediate show.
     */
    public final MtgAdManager manager;
    public final String requestId;
    public final String advertId;
    /**
     * 0 means show as soon as the video is loaded; any other value only records the load and calls
     * onLoad.
     */
    public final int mode;
    /**
     * When true, RewardImpressionTask also sends requestId to the reward input endpoint at
     * impression time.
     */
    public final boolean reportReward;

    public RewardVideoAdapter(MtgAdManager manager, Activity activity, FailListener fallback, String requestId, String advertId, int mode, AdEventListener3 listener, boolean reportReward) {
        this.manager = manager;
        this.activity = activity;
        this.fallback = fallback;
        this.requestId = requestId;
        this.advertId = advertId;
        this.mode = mode;
        this.listener = listener;
        this.reportReward = reportReward;
    }

    /**
     * Only this load callback acts. A dead activity gets onFail called directly on the callback
     * thread, with no success or error event.
     */
    @Override
    public void onVideoLoadSuccess(String placementId, String unitId) {
        // 检查活动是否有效
        if(activity != null && !activity.isDestroyed() && !activity.isFinishing()){
            activity.runOnUiThread(new RewardReadyTask(this));
        } else {
            // 如果活动无效，执行失败回调
            fallback.onFail();
        }
    }

    /**
     * Ignored; readiness is taken from onVideoLoadSuccess instead.
     */
    @Override
    public void onLoadSuccess(String placementId, String unitId) {
    }

    @Override
    public void onVideoLoadFail(String msg) {
        // 在UI线程中处理加载失败事件
        activity.runOnUiThread(new RewardLoadFailTask(this, msg));
    }

    @Override
    public void onAdShow() {
        // 在UI线程中处理展示事件
        activity.runOnUiThread(new RewardImpressionTask(this));
    }

    @Override
    public void onShowFail(String msg) {
        // 在UI线程中处理展示失败事件
        activity.runOnUiThread(new RewardShowFailTask(this, msg));
    }

    @Override
    public void onVideoAdClicked(String placementId, String unitId) {
        // 在UI线程中处理点击事件
        activity.runOnUiThread(new RewardClickTask(this));
    }

    @Override
    public void onVideoComplete(String placementId, String unitId) {
        // 在UI线程中处理视频播放完成事件
        activity.runOnUiThread(new RewardCompleteTask(this));
    }

    @Override
    public void onEndcardShow(String placementId, String unitId) {

    }

    /**
     * isCompleteView and the reward values are not used, so every close ends in onAdSkip through
     * RewardCloseTask.
     */
    @Override
    public void onAdClose(boolean isCompleteView, String rewardName, float rewardAmount) {
        // 在UI线程中处理关闭事件
        activity.runOnUiThread(new RewardCloseTask(this));
    }


}
