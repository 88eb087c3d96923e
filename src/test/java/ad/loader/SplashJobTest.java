/*
 * Each run fills a fresh load state, queues the dispatcher setup on the page's UI thread and posts
 * the sequence request. The dispatcher and the answer therefore share one state. The splash then
 * shows, is tapped, and closes by itself once its countdown ends.
 */
package ad.loader;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.AppUtils;

/**
 * A splash through each network, wired as FristPageActivity wires it: the shared state, the
 * dispatcher installed on the page's thread, the sequence asked from the platform.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class SplashJobTest {

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> networks() {
        return AdJobs.networks("chuanshanjia", "guangdiantong", "kuaishou", "sigmob", "oneway", "huiliang", "xuefei", "opendsp");
    }

    private final String network;

    public SplashJobTest(String network) {
        this.network = network;
    }

    /** Starts a splash for advertId in the page's container, as FristPageActivity does. */
    static void loadSplash(AdJobs page, String advertId) {
        AdLoadState state = new AdLoadState();
        state.listener = page.osetListener;
        state.activity = page.activity;
        state.container = page.container;
        state.advertId = advertId;
        // 0 starts the walk at the first entry of the sequence.
        state.sequenceOffset = 0;
        // runOnUiThread runs the task at once when called on the UI thread, and posts it
        // otherwise.
        page.activity.runOnUiThread(new DispatchSetupTask(state, page.activity, page.osetListener));
        Map<String, Object> params = new HashMap<>();
        params.put("appKey", AppUtils.appId);
        params.put("advertId", advertId);
        AppUtils.postJson(page.activity, "http://open-set-api.shenshiads.com/ad/sdk/sequence", params,
                new SequenceResponseCallback(state, page.activity, page.osetListener));
    }

    @Test
    public void theSplashShowsIsClickedAndClosesWhenItsTimeIsUp() {
        AdJobs page = AdJobs.page();
        loadSplash(page, "splash-" + network);
        page.waitForEvent("show");
        page.tapAd();
        // There is no close tap: the countdown's end closes the splash, which is why close follows
        // click in the log.
        AdJobs.videoEnds();
        assertEquals(List.of("show", "click", "close"), page.events);
        // Close is not among the tracked events for the splash.
        AdJobs.tracked(AdJobs.requestId("splash-" + network), "request", "request_success", "imp", "click");
    }
}
