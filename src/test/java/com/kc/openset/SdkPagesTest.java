/*
 * Drives each page of the ad SDK the way a host app opens it. The Intent carries the position ids
 * and limits, and the AppUtils static fields carry the listeners the page reports back to. Each
 * test then checks what the page shows, what the listeners record and which server calls follow.
 * Robolectric builds each Activity through its lifecycle. Jobs either waits in real time while
 * server answers arrive on other threads, or moves fake time forward for countdowns and video
 * playback. The seen list collects listener events as strings, so a whole run can be compared with
 * a single List.of.
 */
package com.kc.openset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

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
import com.veldevia.lorrelia.Jobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import ad.loader.AdEventListener2;
import ad.loader.AdJobs;
import ad.loader.PrizeListener;
import app.ads.video.VideoAdapter;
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

    /**
     * JUnit makes a new test instance per method, so this list starts empty in every test even
     * though the AppUtils statics that point at it outlive the test.
     */
    private final List<String> seen = new ArrayList<>();

    /** The listener a caller gives the reading and content pages for their reward. */
    private final AdEventListener2 rewardListener = new AdEventListener2() {
        // The key is kept after the word reward, so a test can compare it with the md5 hex of the
        // page's requestId.
        public void onEvent(String key) { seen.add("reward " + key); }
        public void onClose() { seen.add("close"); }
    };

    @Test
    public void newsPage() {
        // The page reports its reward through this static, so it is set before the Activity is
        // built.
        AppUtils.adConfig = rewardListener;
        // maxTime 20 is where the reading countdown starts: after 10 s of fake time downTime reads
        // 10, and after 20 s the reward is reported.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OsetNewsActivity.class)
                .putExtra("posId", "page-news-feed").putExtra("videoPosId", "page-news-content")
                .putExtra("bannerId", "page-banner").putExtra("insertId", "page-insert")
                .putExtra("maxTime", 20).putExtra("isVerify", true);
        ActivityController<OsetNewsActivity> news = Robolectric.buildActivity(OsetNewsActivity.class, intent).setup();
        // fragments holds one NewsListFragment per tab, in tab order, so index 0 is the first tab.
        NewsListFragment top = (NewsListFragment) news.get().fragments.get(0);
        // the two news of the "top" tab, then the feed ad and the Kuaishou entry
        Jobs.waitFor(() -> top.items.size() == 4);
        assertEquals("古镇夜游线路开放", top.items.get(0).title);
        assertTrue(top.items.get(2).view != null && top.items.get(3).view != null);

        // the 科技 tab shows its own news
        news.get().recyclerView.scrollToPosition(7);
        // Idling after the scroll lets RecyclerView lay out position 7;
        // findViewHolderForAdapterPosition returns null for a position that has no bound view.
        shadowOf(Looper.getMainLooper()).idle();
        news.get().recyclerView.findViewHolderForAdapterPosition(7).itemView.performClick();
        // Tab position 7 and fragment index 7 name the same tab; switching hides the first tab's
        // fragment instead of removing it, as the isHidden check shows.
        NewsListFragment keji = (NewsListFragment) news.get().fragments.get(7);
        Jobs.waitFor(() -> keji.items.size() == 3);
        assertEquals("新款导航应用上线", keji.items.get(0).title);
        assertTrue(top.isHidden() && !keji.isHidden());

        // a news item opens the web page, which counts the reading time down with its banner shown
        top.listView.getAdapter().getView(0, null, top.listView).performClick();
        // The row is built straight from the adapter and clicked; Robolectric only queues the
        // started Intent, which is read back here.
        Intent read = shadowOf(news.get()).getNextStartedActivity();
        assertEquals("http://content.provider.example/news/1", read.getStringExtra("url"));
        // Robolectric never starts the next Activity itself, so the news page is taken to stopped
        // and the reading page is built from its Intent by hand.
        news.pause().stop();
        ActivityController<OSETWebViewActivity> reading = Robolectric.buildActivity(OSETWebViewActivity.class, read).setup();
        OSETWebViewActivity web = reading.get();
        // The banner counts as shown once adContainer holds one child.
        Jobs.waitFor(() -> web.adContainer.getChildCount() == 1);
        // covered for a moment (paused, not stopped): the count goes on at one a second
        reading.pause().resume();
        // Pausing and resuming leave the count running, so 10 s of fake time take downTime from 20
        // to 10.
        Jobs.idleFor(10);
        assertEquals(10, web.downTime);
        Jobs.idleFor(10);
        // The last 10 s reach zero; the reward comes once, keyed by the md5 hex of the requestId,
        // and the server then records a reward input under that requestId.
        Jobs.waitFor(() -> !seen.isEmpty());
        assertEquals(List.of("reward " + AppUtils.md5Hex(web.requestId)), seen);
        Jobs.waitFor(() -> !AdPlatform.calls("/reward/input/" + web.requestId).isEmpty());
    }

    @Test
    public void shortVideoPage() {
        // moduleId and adIndex are set before commitNow, which runs the fragment's creation at
        // once; adIndex 2 puts the draw ad in the second item, as items.get(1).adView shows.
        ShortVideoFragment videos = new ShortVideoFragment();
        videos.moduleId = "page-video-draw";
        videos.adIndex = 2;
        // A bare FragmentActivity hosts the fragment in android.R.id.content; commitNow adds it
        // synchronously, so its views exist before the wait.
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, videos).commitNow();
        // the first video plays; as the last item it asks for the draw ad of the second slot
        Jobs.waitFor(() -> videos.items.size() == 2);
        assertEquals("海边日出", videos.items.get(0).title);
        assertTrue(videos.items.get(1).adView != null);
        // paged on to the ad, the last item again: the next video follows it
        Jobs.drag(videos.recyclerView, -videos.recyclerView.getHeight() / 2);
        // After the ad item, one more video is appended, so the list grows from 2 to 3.
        Jobs.waitFor(() -> videos.items.size() == 3);
        assertEquals("山间小路", videos.items.get(2).title);
        // paged on to the third ad, on the page that showed the first: it holds this ad alone
        for (int size = 4; size <= 7; size++) {
            // Each drag adds one item, so four drags grow the list from 3 to 7; shown copies size
            // because the lambda needs an effectively final value.
            int shown = size;
            // Half the list's height upward pages on by one item, and drag runs 1 s of fake time
            // so the snap settles.
            Jobs.drag(videos.recyclerView, -videos.recyclerView.getHeight() / 2);
            Jobs.waitFor(() -> videos.items.size() == shown);
        }
        // Ads sit at positions 1, 3 and 5, so 5 is the third; its holder was reused from the first
        // ad's, and a child count of one shows that ad's view is not still inside.
        assertEquals(1, ((VideoAdapter.VideoViewHolder) videos.recyclerView.findViewHolderForAdapterPosition(5)).adContainer.getChildCount());
    }

    @Test
    public void constellationPage() {
        // Only the three ad position ids are passed; the grid then lists twelve signs.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OSETConstellatoryActivity.class)
                .putExtra("bannerId", "page-banner").putExtra("insertId", "page-insert").putExtra("rewardId", "page-reward");
        OSETConstellatoryActivity page = Robolectric.buildActivity(OSETConstellatoryActivity.class, intent).setup().get();
        assertEquals(12, page.gridView.getAdapter().getCount());
        // Clicking item 7 with no view starts a rewarded video, and a LoadingDialog shows until
        // the video has loaded.
        page.gridView.performItemClick(null, 7, 7);
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        Jobs.waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof LoadingDialog));
        // 5 s of fake time let the video play until its Close button is there; the details page is
        // started only after the close.
        Jobs.idleFor(5);
        Jobs.tap(Jobs.inDialog("Close"));
        // watched and closed: the details of the sign, with the fortune from the server
        Intent details = shadowOf(page).getNextStartedActivity();
        // Item 7 opens the details of the sign at that position, whose name is passed as the name
        // extra.
        assertEquals("天蝎座", details.getStringExtra("name"));
        // constellation is set when the fortune request returns, and the numbers shown come from
        // the server's answer.
        OSETConstellatoryDetailsActivity fortune = Robolectric.buildActivity(OSETConstellatoryDetailsActivity.class, details).setup().get();
        Jobs.waitFor(() -> fortune.constellation != null);
        assertEquals("81", fortune.allNumView.getText().toString());
        assertEquals("8", fortune.numberView.getText().toString());
        int track = fortune.progressAllBg.getWidth();
        assertTrue(track > 0);
        // the four bars are drawn at their shares of the track
        assertEquals((int) (track / 100.0 * 81), fortune.progressAll.getWidth());
        // Each bar's width is the track width times its score out of 100, truncated by the int
        // cast: with a 200 px track, 81 gives 162.
        assertEquals((int) (track / 100.0 * 76), fortune.progressWork.getWidth());
        assertEquals((int) (track / 100.0 * 84), fortune.progressMoney.getWidth());
        assertEquals((int) (track / 100.0 * 78), fortune.progressLove.getWidth());
    }

    @Test
    public void luckyDialPage() {
        // The dial page reports its prizes through AppUtils.adCache, which is set here to a
        // PrizeListener writing into seen.
        AppUtils.adCache = new PrizeListener() {
            public void recordTopPrize() { seen.add("top prize"); }
            public void recordSmallAward() { seen.add("small award"); }
        };
        // topPrizeChance 100 makes every counted spin the top prize; freeCount 1 is the spin
        // without a video, and maxCount 2 is the daily limit the later toast enforces.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OSETDialActivity.class)
                .putExtra("rewardId", "page-reward").putExtra("insertId", "page-insert").putExtra("bannerId", "page-banner")
                .putExtra("topPrizeStr", "手机").putExtra("smallAwardStr", "积分").putExtra("topPrizeChance", 100)
                .putExtra("freeCount", 1).putExtra("maxCount", 2);
        OSETDialActivity page = Robolectric.buildActivity(OSETDialActivity.class, intent).setup().get();
        // the free spin, then a spin for a watched rewarded video
        page.indicatorLayout.performClick();
        // The free spin needs no video; 3 s of fake time let the wheel stop and show the prize
        // dialog.
        Jobs.idleFor(3);
        assertTrue(Jobs.inDialog("恭喜获得 手机") != null);
        // a video closed before its end gives no spin, and the wheel can be tapped again
        page.indicatorLayout.performClick();
        // This spin opens a rewarded video, and Close is tapped as soon as it shows, so no prize
        // is recorded and the wheel stays clickable.
        Jobs.waitFor(() -> Jobs.inDialog("Close") != null);
        Jobs.tap(Jobs.inDialog("Close"));
        assertTrue(page.indicatorLayout.isClickable());
        // This video plays through: 5 s reach its end and 3 s more finish the spin, giving the
        // second top prize; only the free spin and this one count toward the day.
        page.indicatorLayout.performClick();
        Jobs.waitFor(() -> Jobs.inDialog("Close") != null);
        Jobs.idleFor(5);
        Jobs.idleFor(3);
        assertEquals(List.of("top prize", "top prize"), seen);
        assertEquals(2, AppUtils.getDailyDialNum(page));

        // past the day's maximum a tap is refused
        page.indicatorLayout.performClick();
        // With the day's count at maxCount, the tap shows the limit toast and adds no prize.
        Jobs.idleFor(3);
        assertEquals("今天已达到最大抽奖次数，请明天再来~", ShadowToast.getTextOfLatestToast());
        assertEquals(2, seen.size());
        page.ruleButton.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof RuleDialog);
    }

    @Test
    public void luckyWebPage() {
        // banners and inserts record the banner and interstitial events apart from seen, so each
        // kind of ad can be waited for on its own.
        List<String> banners = new ArrayList<>();
        List<String> inserts = new ArrayList<>();
        // Each static is matched to the ad kind whose events are read from it: splashListener for
        // the banner, interstitialListener for the insert, netClient for share.
        AppUtils.rewardListener = Jobs.videoListener(seen);
        AppUtils.interstitialListener = Jobs.osetListener(inserts);
        AppUtils.splashListener = Jobs.osetListener(banners);
        AppUtils.netClient = activity -> seen.add("share");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OSETLuckyActivity.class)
                .putExtra("rewardId", "page-reward").putExtra("bannerId", "page-banner").putExtra("insertId", "page-insert")
                .putExtra("userId", "u1").putExtra("userType", "1").putExtra("url", "http://content.provider.example/lucky");
        ActivityController<OSETLuckyActivity> lucky = Robolectric.buildActivity(OSETLuckyActivity.class, intent).setup();
        OSETLuckyActivity page = lucky.get();
        ShadowWebView web = shadowOf(page.webView);
        // The page loads url with the reward id and user id appended as query parameters.
        assertTrue(web.getLastLoadedUrl().startsWith("http://content.provider.example/lucky?rid=page-reward&appuid=u1"));
        Jobs.waitFor(() -> banners.contains("show"));

        // the page's script calls the bridge
        OSETLuckyActivity.JsBridge bridge = (OSETLuckyActivity.JsBridge) web.getJavascriptInterface("android");
        // The page registers this bridge under the name android, and calling it directly plays the
        // part of the page's script; seen is cleared so only this video's events are compared.
        seen.clear();
        bridge.showReward("page-reward");
        Jobs.waitFor(() -> seen.contains("show"));
        // 5 s of fake time reach the video's end, which the page answers by loading the reward
        // callback into the web view.
        Jobs.idleFor(5);
        assertEquals("javascript:OnRewardCallback()", web.getLastLoadedUrl());
        Jobs.tap(Jobs.inDialog("Close"));
        // The Close tap loads the close callback; afterwards only the event names are compared,
        // because the reward key after the space differs per request.
        assertEquals("javascript:OnCloseCallback()", web.getLastLoadedUrl());
        // the reward check is on: the end, reward and close carry the reward key
        assertEquals(List.of("show", "start", "end", "reward", "close"), seen.stream().map(event -> event.split(" ")[0]).collect(Collectors.toList()));

        // The success callback embeds the app id passed in, and 1 s of fake time lets it be
        // delivered.
        bridge.startAlipy("2021001", "target");
        Jobs.idleFor(1);
        assertEquals("javascript:onAlipySuccessCallback('ali_2021001_auth_user')", web.getLastLoadedUrl());
        seen.clear();
        bridge.share();
        assertEquals(List.of("share"), seen);
        bridge.showInsert("page-insert");
        Jobs.waitFor(() -> inserts.contains("show"));
        // a video asked for just before the page is left: the late answer finds the page gone
        bridge.showReward("page-reward");
        // The page is destroyed while the video request is still out, so the listener ends with
        // error S70070 instead of a show.
        lucky.pause().stop().destroy();
        Jobs.waitFor(() -> seen.contains("error S70070"));
    }

    @Test
    public void gameWebPage() {
        // posId is the rewarded position, and the page registers its script interface under
        // GameAndroid.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OSETJSActivity.class)
                .putExtra("posId", "page-reward").putExtra("url", "http://content.provider.example/game");
        ActivityController<OSETJSActivity> page = Robolectric.buildActivity(OSETJSActivity.class, intent).setup();
        ShadowWebView web = shadowOf(page.get().webView);
        OSETJSActivity.GameJsInterface game = (OSETJSActivity.GameJsInterface) web.getJavascriptInterface("GameAndroid");
        // the chest: a rewarded video, then the page is told it was earned
        game.showRewardVideo_first("4");
        // Once a dialog shows, 5 s of fake time end the video, and the page's ChestCallback is
        // then told true.
        Jobs.waitFor(() -> !Jobs.dialogs().isEmpty());
        Jobs.idleFor(5);
        assertEquals("javascript:ChestCallback('true')", web.getLastLoadedUrl());
        Jobs.tap(Jobs.inDialog("Close"));
        // the game's end through its own sequence request ("3"): a full-screen video
        game.showRewardVideo_tow("3");
        // The full-screen video counts as shown once its Close button is there.
        Jobs.waitFor(() -> Jobs.inDialog("Close") != null);
        // a chest asked for just before the page is left: the late answer finds the page gone
        int asked = AdJobs.calls("/track/event/request_all", "page-reward").size();
        // Counting request_all calls before the last chest request lets the wait below see the new
        // one, which still reaches the server after the page is destroyed.
        game.showRewardVideo_first("4");
        page.pause().stop().destroy();
        Jobs.waitFor(() -> AdJobs.calls("/track/event/request_all", "page-reward").size() > asked);
    }

    @Test
    public void contentAlliancePage() {
        // The same reward listener as the news page, because this page reports through the same
        // static.
        AppUtils.adConfig = rewardListener;
        // posId is passed as a long here, and maxTime 3 is the seconds of play that earn the
        // reward.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestContentAllianceActivity.class)
                .putExtra("posId", 90000001L).putExtra("maxTime", 3).putExtra("isVerify", true)
                .putExtra("desc", "看视频领金币").putExtra("rewardCount", 10);
        TestContentAllianceActivity page = Robolectric.buildActivity(TestContentAllianceActivity.class, intent).setup().get();
        // the stand-in's content page plays one video; three seconds of it earn the reward
        Jobs.idleFor(5);
        // 5 s of fake time cover the 3 s of play; the reward is keyed by the md5 hex of the page's
        // requestId, and the server then records it.
        Jobs.waitFor(() -> !seen.isEmpty());
        assertEquals(List.of("reward " + AppUtils.md5Hex(page.requestId)), seen);
        Jobs.waitFor(() -> !AdPlatform.calls("/reward/input/" + page.requestId).isEmpty());
    }
}
