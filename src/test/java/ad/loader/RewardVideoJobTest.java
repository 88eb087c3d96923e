/*
 * Runs the singleton manager with its express mode on. It checks that the end, reward and close
 * events all carry the same key: the md5 of the request id read back from tracking.
 */
package ad.loader;

import static org.junit.Assert.assertEquals;

import com.veldevia.lorrelia.Jobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import app.util.AppUtils;

/**
 * A rewarded video through each network with the reward check on, as AssignmentActivity and
 * WriteActivity ask for one: the platform is told of the request (reward/input) and the caller
 * gets the md5 of the request id as its reward key.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class RewardVideoJobTest {

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> networks() {
        return AdJobs.networks("chuanshanjia", "guangdiantong", "kuaishou", "sigmob", "oneway", "huiliang", "opendsp");
    }

    private final String network;

    public RewardVideoJobTest(String network) {
        this.network = network;
    }

    @Test
    public void theVideoPlaysToItsEndAndRewardsWithTheKeyOfTheRequest() {
        AdJobs page = AdJobs.page();
        // Set on the singleton, so it stays on for every later run in the process.
        AdSequenceManager.getInstance().expressMode = true;
        AdSequenceManager.getInstance().loadSequence(page.activity, "reward-" + network, page.videoListener);
        page.waitForEvent("show");
        page.tapAd();
        AdJobs.videoEnds();
        page.tapClose();

        String requestId = AdJobs.requestId("reward-" + network);
        // md5Hex of the request id, compared as text within the events.
        String key = AppUtils.md5Hex(requestId);
        List<String> expected = new ArrayList<>(List.of("show", "start", "click", "end " + key, "reward " + key, "close " + key));
        List<String> told = new ArrayList<>(page.events);
        // Close must come last. The order of the other events may vary, so they are compared only
        // after sorting both lists.
        assertEquals("close " + key, told.get(told.size() - 1));
        Collections.sort(expected);
        Collections.sort(told);
        assertEquals(expected, told);
        // The reward check counts as done once the server saw a reward/input call naming the
        // request id.
        Jobs.waitFor(() -> !AdJobs.calls("/reward/input/", requestId).isEmpty());
        AdJobs.tracked(requestId, "request", "request_success", "imp", "click", "close");
    }
}
