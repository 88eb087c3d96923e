/*
 * On interstitial finish, notifies the caller through onAdFail with an empty key and tracks
 * nothing.
 */
package ad.kuaishou;

class InterstitialFinishTask implements Runnable {
    private final InterstitialAdListener owner;

    InterstitialFinishTask(InterstitialAdListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.callback.onAdFail("");
    }
}
