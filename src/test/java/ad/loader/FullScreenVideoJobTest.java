/*
 * Builds on the shared waterfall state, not a fresh object. Each run resets the fields a previous
 * walk changed and posts the sequence request with a FetchCallback. It then plays the video to its
 * end and closes it.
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
 * A full-screen video through each network, asked for as the game page (OSETJSActivity) asks:
 * the shared AdWaterfall filled in (load mode 0, show at once) and the sequence posted with a
 * FetchCallback.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class FullScreenVideoJobTest {

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> networks() {
        return AdJobs.networks("chuanshanjia", "guangdiantong", "kuaishou", "sigmob", "oneway", "opendsp");
    }

    private final String network;

    public FullScreenVideoJobTest(String network) {
        this.network = network;
    }

    private void load(AdJobs page, String advertId) {
        // Created once and reused by every parameter run, which is why the fields below are
        // reassigned each time.
        if (AdWaterfall.instance == null) {
            AdWaterfall.instance = new AdWaterfall();
        }
        AdWaterfall model = AdWaterfall.instance;
        model.loadMode = 0;
        model.callback = page.videoListener;
        model.activity = page.activity;
        model.advertId = advertId;
        // The tried set is cleared and nextIndex is reset to 0, so the walk starts at the first
        // entry with nothing marked as tried.
        model.triedIndexes.clear();
        model.nextIndex = 0;
        Map<String, Object> params = new HashMap<>();
        params.put("appKey", AppUtils.appId);
        params.put("advertId", advertId);
        AppUtils.postJson(page.activity, "http://sdk-host.example/ad/sdk/sequence", params, new FetchCallback(model, page.activity, page.videoListener));
    }

    @Test
    public void theVideoPlaysToItsEndAndCloses() {
        AdJobs page = AdJobs.page();
        String advertId = "fullscreen-" + network;
        load(page, advertId);
        page.waitForEvent("show");
        page.tapAd();
        AdJobs.videoEnds();
        page.tapClose();
        // Click comes before end because the ad is tapped while it plays; close comes only after
        // the countdown.
        assertEquals(List.of("show", "start", "click", "end", "close"), page.events);
        // The request id is read back from the tracking calls, and then five events are awaited
        // for it.
        AdJobs.tracked(AdJobs.requestId(advertId), "request", "request_success", "imp", "click", "close");
    }
}
