/*
 * Posted to the UI thread when a reward video is clicked; it tracks the click with type 4, then
 * calls the listener's onClick.
 */
package ad.kuaishou;

import app.util.AppUtils;

public class RewardClickTask implements Runnable {
    public final RewardVideoAdapter adapter;

    public RewardClickTask(RewardVideoAdapter rewardVideoAdapter) {
        this.adapter = rewardVideoAdapter;
    }

    @Override
    public void run() {
        // 上报点击事件
        AppUtils.trackEvent("http://track.metrics.example/track/event/click",
                adapter.activity, adapter.requestId, adapter.advertId, 4, "huiliang");
        // 通知回调接口
        adapter.listener.onClick();
    }
}
