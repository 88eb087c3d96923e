package ad.kuaishou;

class OnewayInterstitialFinishTask implements Runnable {
    private final OnewayInterstitialAdListener owner;

    OnewayInterstitialFinishTask(OnewayInterstitialAdListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Finishing reaches the caller as onAdFail with an empty key, and nothing is tracked.
        owner.callback.onAdFail("");
    }
}
