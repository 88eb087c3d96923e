// Stand-in for the Kuaishou SDK: each load answers at once on the main looper, with an error for position id 0.
package com.kwad.sdk.api;

import adstub.Placeholder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

public class KsLoadManager {
    public interface EntryElementListener {
        void onError(int code, String message);

        void onEntryLoad(Object entryElement);
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    public interface DrawAdListener {
        void onError(int code, String message);

        void onDrawAdLoad(List<KsDrawAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    public interface SplashScreenAdListener {
        void onError(int code, String message);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    static void load(KsScene scene, BiConsumer<Integer, String> error, Runnable loaded) {
        Placeholder.post(() -> {
            if (scene.posId == 0) error.accept(-1, "empty position id");
            else loaded.run();
        }, 0);
    }

    /**
     * Always exactly adNum ads, or one when adNum is below 1 (adNum 3 gives three, adNum 0 gives
     * one); the Kuaishou SDK can answer with an error when it has no ad to fill.
     */
    static <T> List<T> ads(KsScene scene, Supplier<T> ad) {
        List<T> ads = new ArrayList<>();
        for (int i = 0; i < Math.max(scene.adNum, 1); i++) ads.add(ad.get());
        return ads;
    }

    public void loadEntryElement(KsScene scene, EntryElementListener listener) {
        load(scene, listener::onError, () -> listener.onEntryLoad(new KsEntryElement()));
    }

    public void loadFeedAd(KsScene scene, FeedAdListener listener) {
        load(scene, listener::onError, () -> listener.onFeedAdLoad(ads(scene, KsFeedAd::new)));
    }

    public void loadDrawAd(KsScene scene, DrawAdListener listener) {
        load(scene, listener::onError, () -> listener.onDrawAdLoad(ads(scene, KsDrawAd::new)));
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        load(scene, listener::onError, () -> listener.onFullScreenVideoAdLoad(ads(scene, KsFullScreenVideoAd::new)));
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        load(scene, listener::onError, () -> listener.onRewardVideoAdLoad(ads(scene, KsRewardVideoAd::new)));
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        load(scene, listener::onError, () -> listener.onSplashScreenAdLoad(new KsSplashScreenAd()));
    }

    /** The content page comes back at once; its fragment shows it. */
    public KsContentPage loadContentPage(KsScene scene) {
        return new KsContentPage();
    }
}
