/*
 * Checks that an ad sequence from the platform is tried entry by entry. A rewarded video whose
 * first network fails is still shown by a later entry, with the failure logged and the impression
 * tracked under different agencies. A splash sequence with no working entry reports only its error
 * code to the caller.
 */
package ad.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.veldevia.lorrelia.Jobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The sequence the platform answers is walked in order: a network that fails hands on to the
 * next entry, and when none is left the caller is told S70002. Mintegral without a unit id (its
 * entry's token) fails to load.
 */
@RunWith(RobolectricTestRunner.class)
public class WaterfallJobTest {

    @Test
    public void aNetworkThatFailsHandsOnToTheNextEntry() {
        AdJobs page = AdJobs.page();
        AdSequenceManager.getInstance().expressMode = true;
        AdSequenceManager.getInstance().loadSequence(page.activity, "reward-handon", page.videoListener);
        page.waitForEvent("show");
        // Only show and start reach the listener, so the failed first entry produces no error
        // event for the caller.
        assertEquals(List.of("show", "start"), page.events);
        String requestId = AdJobs.requestId("reward-handon");
        // The error log is sent from another thread, so waitFor keeps polling the server's
        // recorded calls for this request id until one appears.
        Jobs.waitFor(() -> !AdJobs.calls("/error/log", requestId).isEmpty());
        assertTrue(AdJobs.calls("/error/log", requestId).get(0).get("query").contains("advertisingAgency=huiliang"));
        AdJobs.tracked(requestId, "imp");
        assertTrue(AdJobs.calls("/track/event/imp", requestId).get(0).get("query").contains("advertisingAgency=guangdiantong"));
    }

    @Test
    public void anExhaustedSequenceEndsInS70002() {
        AdJobs page = AdJobs.page();
        SplashJobTest.loadSplash(page, "splash-exhausted");
        page.waitForEvent("error S70002");
        assertEquals(List.of("error S70002"), page.events);
        Jobs.waitFor(() -> !AdJobs.calls("/error/log", AdJobs.requestId("splash-exhausted")).isEmpty());
    }
}
