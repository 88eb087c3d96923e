/*
 * Posted to the UI thread when a reward video is shown; it reports the impression and tells the
 * listener both that the ad is showing and that the video has started.
 */
package ad.kuaishou;

import app.util.AppUtils;

public class RewardImpressionTask implements Runnable {
    public final RewardVideoAdapter adapter;

    public RewardImpressionTask(RewardVideoAdapter rewardVideoAdapter) {
        this.adapter = rewardVideoAdapter;
    }

    @Override
    public void run() {
        // 激励视频广告展示回调
        if(adapter.reportReward) {
            // Runs only when reportReward was true in loadRewardVideo; requestId goes to this
            // endpoint before the impression event.
            AppUtils.sendTrackGet("http://api.metrics.example/reward/input/", adapter.requestId);
        }
        // 上报展示事件
        AppUtils.trackEvent("http://track.metrics.example/track/event/imp",
                adapter.activity, adapter.requestId, adapter.advertId, 4, "huiliang");
        // 通知回调接口
        adapter.listener.onShow();
        adapter.listener.onVideoStart();
    }
}
