package ad.kuaishou;

import app.util.AppUtils;

public class RewardCloseTask implements Runnable {
    public final RewardVideoAdapter adapter;

    public RewardCloseTask(RewardVideoAdapter rewardVideoAdapter) {
        this.adapter = rewardVideoAdapter;
    }

    /**
     * The close goes to onAdSkip with AppUtils.md5Hex of requestId, the same value RewardCompleteTask
     * passes to onReward.
     */
    @Override
    public void run() {
        // 上报关闭事件
        AppUtils.trackEvent("http://track.metrics.example/track/event/close",
                adapter.activity, adapter.requestId, adapter.advertId, 4, "huiliang");
        // 通知回调接口
        adapter.listener.onAdSkip(AppUtils.md5Hex(adapter.requestId));
    }
}
