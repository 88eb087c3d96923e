/*
 * Posted to the UI thread when a reward video fails to show; unlike a load failure, it only logs
 * and falls back, with no error event.
 */
package ad.kuaishou;

import android.util.Log;

public class RewardShowFailTask implements Runnable {
    public final RewardVideoAdapter adapter;
    public final String message;

    public RewardShowFailTask(RewardVideoAdapter rewardVideoAdapter, String msg) {
        this.adapter = rewardVideoAdapter;
        this.message = msg;
    }

    @Override
    public void run() {Log.e("showRewardVodeoError","code:I"+message);
        // 执行失败回调
        adapter.fallback.onFail();
    }
}
