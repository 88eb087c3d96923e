/*
 * Posted to the UI thread once a reward video has loaded. It tracks request success, then either
 * shows the video at once or records the load for a later show, depending on the adapter's mode.
 */
package ad.kuaishou;

import app.util.AppUtils;

public class RewardReadyTask implements Runnable {
    public final RewardVideoAdapter adapter;

    public RewardReadyTask(RewardVideoAdapter rewardVideoAdapter) {
        this.adapter = rewardVideoAdapter;
    }

    @Override
    public void run() {
        // 上报加载成功事件
        AppUtils.trackEvent("http://track.metrics.example/track/event/request_success",
                adapter.activity, adapter.requestId, adapter.advertId, 4, "huiliang");
        // Mode 0 shows immediately. Any other value saves "huiliang" under advertId + "_load" and
        // calls onLoad, so advertId "a1" uses the key "a1_load".
        if(adapter.mode == 0){
            // 显示激励视频
            if (adapter.manager.rewardHandler.isReady()) {
                // When the handler is not ready, nothing further happens, and neither the listener
                // nor the fallback is told.
                adapter.manager.rewardHandler.show("1");
            }
        }else{
            // 记录加载状态并通知加载完成
            AppUtils.saveAdxPref(adapter.activity, adapter.advertId + "_load", "huiliang");
            adapter.listener.onLoad();
        }
    }
}
