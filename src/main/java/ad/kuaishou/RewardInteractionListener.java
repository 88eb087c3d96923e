/*
 * Receives playback callbacks for a shown reward video and posts one task per event on the
 * activity UI thread of the owning KsRewardVideoListener. Start, error, dismiss, end, reward and
 * click each have their own task. Each task reaches the ids, the rewardInput flag and the
 * listeners through videoListener. The reward is delivered from onRewardVerify, separately from
 * the end of playback.
 */
package ad.kuaishou;

import com.kwad.sdk.api.KsRewardVideoAd;

public class RewardInteractionListener implements KsRewardVideoAd.RewardAdInteractionListener {
    public final KsRewardVideoListener videoListener;

    public RewardInteractionListener(KsRewardVideoListener videoListener) {
        this.videoListener = videoListener;
    }

    /**
     * 当视频开始播放时回调
     */
    @Override
    public void onVideoPlayStart() {
        videoListener.activity.runOnUiThread(new RewardStartTask(this));
    }

    /**
     * 视频播放发生错误回调
     */
    @Override
    public void onVideoPlayError(int errorCode, int extra) {
        videoListener.activity.runOnUiThread(new RewardPlayErrorTask(this, errorCode, extra));
    }

    /**
     * 当视频播放页关闭时回调
     */
    @Override
    public void onPageDismiss() {
        videoListener.activity.runOnUiThread(new KsRewardCloseTask(this));
    }

    /**
     * 视频播放完毕时回调
     */
    @Override
    public void onVideoPlayEnd() {
        videoListener.activity.runOnUiThread(new RewardPlayEndTask(this));
    }

    /**
     * 视频播完达到激励标准回调
     */
    @Override
    public void onRewardVerify() {
        videoListener.activity.runOnUiThread(new RewardVerifyTask(this));
    }

    /**
     * 当视频播放页面发生点击时回调
     */
    @Override
    public void onAdClicked() {
        videoListener.activity.runOnUiThread(new KsRewardClickTask(this));
    }
}
