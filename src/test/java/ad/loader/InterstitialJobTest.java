/*
 * One run per listed network, through the loader singleton. The test waits for show, taps the ad
 * and then its close control, and checks the order and the tracking.
 */
package ad.loader;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;

import java.util.Collection;
import java.util.List;

/** An interstitial through each network, as the SDK's pages ask for one. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class InterstitialJobTest {

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> networks() {
        return AdJobs.networks("chuanshanjia", "guangdiantong", "kuaishou", "oneway", "huiliang", "opendsp");
    }

    private final String network;

    public InterstitialJobTest(String network) {
        this.network = network;
    }

    @Test
    public void theInterstitialShowsIsClickedAndCloses() {
        AdJobs page = AdJobs.page();
        AdLoader.getInstance().load(page.activity, "insert-" + network, page.osetListener);
        page.waitForEvent("show");
        page.tapAd();
        page.tapClose();
        assertEquals(List.of("show", "click", "close"), page.events);
        // request_success is not among the awaited events for this format.
        AdJobs.tracked(AdJobs.requestId("insert-" + network), "request", "imp", "click", "close");
    }
}
