/*
 * Posted to the UI thread when a reward video fails to load; it tracks an error event carrying the
 * SDK message, logs that message and calls the fallback.
 */
package ad.kuaishou;

import android.util.Log;

import app.util.AppUtils;

public class RewardLoadFailTask implements Runnable {
    public final RewardVideoAdapter adapter;
    public final String message;

    public RewardLoadFailTask(RewardVideoAdapter rewardVideoAdapter, String msg) {
        this.adapter = rewardVideoAdapter;
        this.message = msg;
    }

    @Override
    public void run() {
        // 上报加载失败事件
        AppUtils.trackEventWithError("http://track.metrics.example/error/log", adapter.activity, adapter.requestId, adapter.advertId,
                4, "huiliang", message);
        Log.e("showRewardVodeoError","code:I"+message);
        // 执行失败回调
        adapter.fallback.onFail();
    }
}
