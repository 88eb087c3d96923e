package ad.kuaishou;

import app.util.AppUtils;

class RewardFinishTask implements Runnable {
    private final RewardAdListener owner;

    RewardFinishTask(RewardAdListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // On finish the caller gets onReward and then onAdFail. Both are keyed by the MD5 hex of
        // requestId.
        owner.callback.onReward(AppUtils.md5Hex(owner.requestId));
        owner.callback.onAdFail(AppUtils.md5Hex(owner.requestId));
    }
}
