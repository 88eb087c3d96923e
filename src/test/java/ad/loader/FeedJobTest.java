/*
 * The list fragment is added into the page's container and left to load its news and then its ad.
 * The test waits until the list holds three items, two news and then the ad, with the ad's view
 * attached. The news items carry no view.
 */
package ad.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.kc.openset.newsfeed.NewsListFragment;
import com.kc.openset.newsfeed.NoOpNewsCallback;

import com.veldevia.lorrelia.Jobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;

import java.util.Collection;

import ad.loader.model.ContentItem;

/**
 * Feed ads through each network, inserted by the news list: its page of news comes in, it asks
 * AdSequenceLoader for one ad a page with a ViewInserter, and the ad goes in after the page.
 * "guangdiantong2" is GDT's express 2.0 feed (its entry's token is "information2.0").
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class FeedJobTest {

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> networks() {
        return AdJobs.networks("chuanshanjia", "guangdiantong", "guangdiantong2", "kuaishou", "opendsp");
    }

    private final String network;

    public FeedJobTest(String network) {
        this.network = network;
    }

    @Test
    public void theAdGoesInAfterThePageOfNewsShowsIsClickedAndCloses() {
        AdJobs page = AdJobs.page();
        NewsListFragment list = new NewsListFragment();
        list.category = "top";
        list.moduleId = "feed-" + network;
        // Two news per page, so the ad lands at index 2.
        list.pageSize = 2;
        list.callback = new NoOpNewsCallback();
        // commitNow adds the fragment synchronously, so it has started loading before the wait
        // begins.
        page.activity.getSupportFragmentManager().beginTransaction().add(page.container.getId(), list).commitNow();
        Jobs.waitFor(() -> list.items.size() == 3 && list.items.get(2).view != null && list.items.get(2).view.isAttachedToWindow());
        for (ContentItem news : list.items.subList(0, 2)) {
            assertNull(news.view);
        }
        // The list view shows all three rows.
        assertEquals(3, list.listView.getChildCount());
        page.tapAd();
        page.tapClose();
        // The list's moduleId is the advert id the request was made with.
        AdJobs.tracked(AdJobs.requestId(list.moduleId), "request", "request_success", "imp", "click", "close");
    }
}
