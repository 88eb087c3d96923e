package ad.kuaishou;

import app.util.AppUtils;

public class RewardCompleteTask implements Runnable {
    public final RewardVideoAdapter adapter;

    public RewardCompleteTask(RewardVideoAdapter rewardVideoAdapter) {
        this.adapter = rewardVideoAdapter;
    }

    /**
     * Each completion calls onReward and then onAdFail, both with AppUtils.md5Hex of requestId.
     */
    @Override
    public void run() {
        // 发放奖励
        adapter.listener.onReward(AppUtils.md5Hex(adapter.requestId));
        adapter.listener.onAdFail(AppUtils.md5Hex(adapter.requestId));
    }
}
