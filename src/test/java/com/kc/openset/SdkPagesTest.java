package com.kc.openset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.kc.openset.activity.OSETConstellatoryActivity;
import com.kc.openset.activity.OSETConstellatoryDetailsActivity;
import com.kc.openset.activity.OSETDialActivity;
import com.kc.openset.activity.OSETLuckyActivity;
import com.kc.openset.news.OSETWebViewActivity;
import com.kc.openset.news.OsetNewsActivity;
import com.kc.openset.newsfeed.NewsListFragment;
import com.kc.openset.util.OSETJSActivity;
import com.kc.openset.video.ShortVideoFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import ad.loader.AdEventListener2;
import ad.loader.AdEventListener3;
import ad.loader.PrizeListener;
import app.util.AppUtils;
import sdk.ads.core.dialog.LoadingDialog;
import sdk.ads.core.dialog.RuleDialog;
import stubserver.AdPlatform;

/**
 * The SDK's pages, each started as a caller starts it (its extras, the AppUtils listeners it
 * reports to), after the SDK's start, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkPagesTest {

    private final List<String> seen = new ArrayList<>();


    /** Runs the main looper until done holds: the server's answers arrive on OkHttp's threads. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the close control of the stand-in video ad showing in a dialog. */
    private static void closeAd() {
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Close").performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A drag up on the short-video list, as a finger pages to the next video. */
    private static void swipeUp(View list) {
        long t = SystemClock.uptimeMillis();
        int x = list.getWidth() / 2;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, list.getHeight() - 10, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, list.getHeight() - 10 - i * list.getHeight() / 12, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, list.getHeight() / 6, 0));
        idleFor(2);
    }

    private final AdEventListener3 rewardListener = new AdEventListener3() {
        public void onLoad() { seen.add("load"); }
        public void onError(String code, String message) { seen.add("error " + code); }
        public void onReward(String key) { seen.add("reward"); }
        public void onShow() { seen.add("show"); }
        public void onClick() { seen.add("click"); }
        public void onAdSkip(String key) { seen.add("close"); }
        public void onAdFail(String key) { seen.add("end"); }
        public void onVideoStart() { seen.add("start"); }
    };

    private OSETListener adListener(String name) {
        return new OSETListener() {
            public void onShow() { seen.add(name + " show"); }
            public void onError(String code, String message) { seen.add(name + " error " + code); }
            public void onClick() { seen.add(name + " click"); }
            public void onClose() { seen.add(name + " close"); }
        };
    }

    @Before
    public void sdkReady() throws Exception {
        // MyApp's start has asked the ad platform which networks to initialise.
        await(() -> !AppUtils.getAdxIntegrationPref(RuntimeEnvironment.getApplication(), "kuaishou_appkey").isEmpty());
    }

    @Test
    public void newsPage() throws InterruptedException {
        AppUtils.adConfig = new AdEventListener2() {
            public void onEvent(String key) { seen.add("reward " + key); }
            public void onClose() { seen.add("close"); }
        };
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OsetNewsActivity.class)
                .putExtra("posId", "page-news-feed").putExtra("videoPosId", "page-news-content")
                .putExtra("bannerId", "page-banner").putExtra("insertId", "page-insert")
                .putExtra("maxTime", 20).putExtra("isVerify", true);
        ActivityController<OsetNewsActivity> news = Robolectric.buildActivity(OsetNewsActivity.class, intent).setup();
        NewsListFragment top = (NewsListFragment) news.get().fragments.get(0);
        // the two news of the "top" tab, then the feed ad and the Kuaishou entry
        await(() -> top.items.size() == 4);
        assertEquals("古镇夜游线路开放", top.items.get(0).title);
        assertTrue(top.items.get(2).view != null && top.items.get(3).view != null);

        // the 科技 tab shows its own news
        news.get().recyclerView.scrollToPosition(7);
        shadowOf(Looper.getMainLooper()).idle();
        news.get().recyclerView.findViewHolderForAdapterPosition(7).itemView.performClick();
        NewsListFragment keji = (NewsListFragment) news.get().fragments.get(7);
        await(() -> keji.items.size() == 3);
        assertEquals("新款导航应用上线", keji.items.get(0).title);
        assertTrue(top.isHidden() && !keji.isHidden());

        // a news item opens the web page, which counts the reading time down with its banner shown
        top.listView.getAdapter().getView(0, null, top.listView).performClick();
        Intent read = shadowOf(news.get()).getNextStartedActivity();
        assertEquals("http://content.provider.example/news/1", read.getStringExtra("url"));
        news.pause().stop();
        OSETWebViewActivity web = Robolectric.buildActivity(OSETWebViewActivity.class, read).setup().get();
        await(() -> web.adContainer.getChildCount() == 1);
        idleFor(20);
        await(() -> !AdPlatform.calls("/reward/input/" + web.requestId).isEmpty());
        assertEquals(List.of("reward " + AppUtils.md5Hex(web.requestId)), seen);
    }

    @Test
    public void shortVideoPage() throws InterruptedException {
        ShortVideoFragment videos = new ShortVideoFragment();
        videos.moduleId = "page-video-draw";
        videos.adIndex = 2;
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, videos).commitNow();
        // the first video plays; as the last item it asks for the draw ad of the second slot
        await(() -> videos.items.size() == 2);
        assertEquals("海边日出", videos.items.get(0).title);
        assertTrue(videos.items.get(1).adView != null);
        // paged on to the ad, the last item again: the next video follows it
        swipeUp(videos.recyclerView);
        await(() -> videos.items.size() == 3);
        assertEquals("山间小路", videos.items.get(2).title);
    }

    @Test
    public void constellationPage() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OSETConstellatoryActivity.class)
                .putExtra("bannerId", "page-banner").putExtra("insertId", "page-insert").putExtra("rewardId", "page-reward");
        OSETConstellatoryActivity page = Robolectric.buildActivity(OSETConstellatoryActivity.class, intent).setup().get();
        assertEquals(12, page.gridView.getAdapter().getCount());
        page.gridView.performItemClick(null, 7, 7);
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        await(() -> !(ShadowDialog.getLatestDialog() instanceof LoadingDialog));
        idleFor(5);
        closeAd();
        // watched and closed: the details of the sign, with the fortune from the server
        Intent details = shadowOf(page).getNextStartedActivity();
        assertEquals("天蝎座", details.getStringExtra("name"));
        OSETConstellatoryDetailsActivity fortune = Robolectric.buildActivity(OSETConstellatoryDetailsActivity.class, details).setup().get();
        await(() -> fortune.constellation != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("81", fortune.allNumView.getText().toString());
        assertEquals("8", fortune.numberView.getText().toString());
        int track = fortune.progressAllBg.getWidth();
        assertTrue(track > 0);
        assertEquals((int) (track * 0.81), fortune.progressAll.getLayoutParams().width);
    }

    @Test
    public void luckyDialPage() throws InterruptedException {
        AppUtils.adCache = new PrizeListener() {
            public void recordTopPrize() { seen.add("top prize"); }
            public void recordSmallAward() { seen.add("small award"); }
        };
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OSETDialActivity.class)
                .putExtra("rewardId", "page-reward").putExtra("insertId", "page-insert").putExtra("bannerId", "page-banner")
                .putExtra("topPrizeStr", "手机").putExtra("smallAwardStr", "积分").putExtra("topPrizeChance", 100)
                .putExtra("freeCount", 1).putExtra("maxCount", 2);
        OSETDialActivity page = Robolectric.buildActivity(OSETDialActivity.class, intent).setup().get();
        // the free spin, then a spin for a watched rewarded video
        page.indicatorLayout.performClick();
        idleFor(3);
        assertTrue(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "恭喜获得 手机") != null);
        page.indicatorLayout.performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Close") != null);
        idleFor(5);
        idleFor(3);
        assertEquals(List.of("top prize", "top prize"), seen);
        assertEquals(2, AppUtils.getDailyDialNum(page));

        // past the day's maximum a tap is refused
        page.indicatorLayout.performClick();
        idleFor(3);
        assertEquals("今天已达到最大抽奖次数，请明天再来~", ShadowToast.getTextOfLatestToast());
        assertEquals(2, seen.size());
        page.ruleButton.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof RuleDialog);
    }

    @Test
    public void luckyWebPage() throws InterruptedException {
        AppUtils.rewardListener = rewardListener;
        AppUtils.interstitialListener = adListener("insert");
        AppUtils.splashListener = adListener("banner");
        AppUtils.netClient = activity -> seen.add("share");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OSETLuckyActivity.class)
                .putExtra("rewardId", "page-reward").putExtra("bannerId", "page-banner").putExtra("insertId", "page-insert")
                .putExtra("userId", "u1").putExtra("userType", "1").putExtra("url", "http://content.provider.example/lucky");
        OSETLuckyActivity page = Robolectric.buildActivity(OSETLuckyActivity.class, intent).setup().get();
        ShadowWebView web = shadowOf(page.webView);
        assertTrue(web.getLastLoadedUrl().startsWith("http://content.provider.example/lucky?rid=page-reward&appuid=u1"));
        await(() -> seen.contains("banner show"));

        // the page's script calls the bridge
        OSETLuckyActivity.JsBridge bridge = (OSETLuckyActivity.JsBridge) web.getJavascriptInterface("android");
        seen.clear();
        bridge.showReward("page-reward");
        await(() -> seen.contains("show"));
        idleFor(5);
        assertEquals("javascript:OnRewardCallback()", web.getLastLoadedUrl());
        closeAd();
        assertEquals("javascript:OnCloseCallback()", web.getLastLoadedUrl());
        assertEquals(List.of("show", "start", "end", "reward", "close"), seen);

        bridge.startAlipy("2021001", "target");
        idleFor(1);
        assertEquals("javascript:onAlipySuccessCallback('ali_2021001_auth_user')", web.getLastLoadedUrl());
        seen.clear();
        bridge.share();
        bridge.showInsert("page-insert");
        await(() -> seen.contains("insert show"));
        assertEquals(List.of("share", "insert show"), seen);
    }

    @Test
    public void gameWebPage() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OSETJSActivity.class)
                .putExtra("posId", "page-reward").putExtra("url", "http://content.provider.example/game");
        OSETJSActivity page = Robolectric.buildActivity(OSETJSActivity.class, intent).setup().get();
        ShadowWebView web = shadowOf(page.webView);
        OSETJSActivity.GameJsInterface game = (OSETJSActivity.GameJsInterface) web.getJavascriptInterface("GameAndroid");
        // the chest: a rewarded video, then the page is told it was earned
        game.showRewardVideo_first("4");
        await(() -> ShadowDialog.getLatestDialog() != null);
        idleFor(5);
        assertEquals("javascript:ChestCallback('true')", web.getLastLoadedUrl());
    }

    @Test
    public void contentAlliancePage() throws InterruptedException {
        AppUtils.adConfig = new AdEventListener2() {
            public void onEvent(String key) { seen.add("reward " + key); }
            public void onClose() { seen.add("close"); }
        };
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestContentAllianceActivity.class)
                .putExtra("posId", 90000001L).putExtra("maxTime", 3).putExtra("isVerify", true)
                .putExtra("desc", "看视频领金币").putExtra("rewardCount", 10);
        TestContentAllianceActivity page = Robolectric.buildActivity(TestContentAllianceActivity.class, intent).setup().get();
        // the stand-in's content page plays one video; three seconds of it earn the reward
        idleFor(5);
        await(() -> !AdPlatform.calls("/reward/input/" + page.requestId).isEmpty());
        assertEquals(List.of("reward " + AppUtils.md5Hex(page.requestId)), seen);
    }
}
