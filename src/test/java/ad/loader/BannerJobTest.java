/*
 * One run per listed network. Each run loads a banner into the page's container, waits for it to
 * show, and taps it and then its close control. It then checks the listener order and the five
 * tracking calls for the request.
 */
package ad.loader;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;

import java.util.Collection;
import java.util.List;

/** A banner through each network, as the SDK's pages load one into their container. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class BannerJobTest {

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> networks() {
        // Each name becomes one parameter row and also names the run.
        return AdJobs.networks("chuanshanjia", "guangdiantong", "huiliang", "xuefei", "opendsp");
    }

    private final String network;

    public BannerJobTest(String network) {
        this.network = network;
    }

    @Test
    public void theBannerShowsInItsContainerIsClickedAndCloses() {
        AdJobs page = AdJobs.page();
        BannerAdManager.getInstance().loadAds(page.activity, "banner-" + network, page.container, page.osetListener);
        page.waitForEvent("show");
        page.tapAd();
        page.tapClose();
        assertEquals(List.of("show", "click", "close"), page.events);
        // request_success is among the awaited events for a banner.
        AdJobs.tracked(AdJobs.requestId("banner-" + network), "request", "request_success", "imp", "click", "close");
    }
}
