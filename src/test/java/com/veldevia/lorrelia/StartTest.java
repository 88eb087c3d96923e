/*
 * Checks the launcher's start in three cases using Start.launch and the Jobs helpers: without a
 * token the splash leads to Login, with a saved token it leads to Main with five tabs, and an
 * advert the platform no longer knows makes the splash leave after about one second. splashShown
 * waits until the ad's container has a child and asserts that exactly one view carries the ad's
 * text.
 */
package com.veldevia.lorrelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.veldevia.lorrelia.homepage.HomePageFragment;
import com.veldevia.lorrelia.login.LoginActivity;
import com.veldevia.lorrelia.mainnavigatetabbar.widget.MainNavigateTabBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import ad.loader.AdJobs;
import stubserver.AdPlatform;

/** The app's start as the launcher starts it: the splash ad through the waterfall, then Login or Main by the saved token. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** The launcher, with the splash ad shown in its container. */
    private static FristPageActivity splashShown() {
        FristPageActivity splash = (FristPageActivity) Start.launch();
        Jobs.waitFor(() -> splash.fl.getChildCount() > 0);
        ArrayList<View> ad = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the given string, ignoring case.
        splash.fl.findViewsWithText(ad, "Pangle splash ad", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, ad.size());
        return splash;
    }

    @Test
    public void withoutATokenTheSplashAdShowsClosesByItselfAndLoginOpens() {
        FristPageActivity splash = splashShown();
        // After the ad's video ends, the splash is finishing and its countDownTimer field is null.
        AdJobs.videoEnds();
        assertTrue(splash.isFinishing());
        assertNull(splash.countDownTimer);
        Jobs.follow(splash, LoginActivity.class);
    }

    @Test
    public void withATokenMainOpensWithItsFiveTabsOnTheHomeTab() {
        Jobs.logIn();
        FristPageActivity splash = splashShown();
        AdJobs.videoEnds();
        Jobs.follow(splash, MainActivity.class);
        List<MainNavigateTabBar.ViewHolder> tabs = MainActivity.mMainTabBar.tabs;
        // Comparing the titles as a list also checks the order of the tabs.
        assertEquals(List.of("首页", "发现", "创建", "AI", "我的"), tabs.stream().map(tab -> tab.tabTitle.getText().toString()).collect(Collectors.toList()));
        HomePageFragment home = (HomePageFragment) tabs.get(0).fragment;
        assertTrue(home.isVisible());
        // the home page's request shows the loading dialog, and its answer ends it
        Jobs.waitFor(() -> !home.attractionsList.isEmpty());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void anAdvertThePlatformDoesNotKnowLeavesAfterOneSecond() {
        // This map is shared platform data, and the finally block puts the entry back even when an
        // assertion fails.
        Map<String, Object> adverts = (Map<String, Object>) AdPlatform.data().get("adverts");
        Object sequence = adverts.remove("YOUR_ADVERT_ID");
        try {
            FristPageActivity splash = (FristPageActivity) Start.launch();
            Jobs.waitFor(() -> splash.countDownTimer != null);
            // The two idles bracket the one-second limit: the splash is still up at 0.9 s and has
            // finished by 1.1 s.
            Jobs.idleFor(0.9);
            assertFalse(splash.isFinishing());
            Jobs.idleFor(0.2);
            assertTrue(splash.isFinishing());
            // No ad view was ever added to the container.
            assertEquals(0, splash.fl.getChildCount());
            Jobs.follow(splash, LoginActivity.class);
        } finally {
            adverts.put("YOUR_ADVERT_ID", sequence);
        }
    }
}
