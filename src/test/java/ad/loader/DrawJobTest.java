/*
 * Unlike the other formats, nothing shows until the test attaches the view the listener was
 * handed. Loading ends at "load 1", and attaching the view leads to "show". The video then plays
 * out with no close step, so close is neither logged nor tracked.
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
 * A draw (vertical video) ad through each network, asked for as the short-video page's loadAd
 * asks: a SequenceLoader and the sequence posted with a SequenceCallback; the page puts the view
 * it is handed into its list.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class DrawJobTest {

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> networks() {
        return AdJobs.networks("chuanshanjia", "guangdiantong", "kuaishou");
    }

    private final String network;

    public DrawJobTest(String network) {
        this.network = network;
    }

    @Test
    public void theDrawAdIsHandedOverShowsAndPlaysToItsEnd() {
        AdJobs page = AdJobs.page();
        SequenceLoader loader = new SequenceLoader();
        loader.listener = page.drawListener;
        loader.activity = page.activity;
        loader.placementId = "draw-" + network;
        // One ad is asked for, which matches the "load 1" event awaited below.
        loader.adCount = 1;
        // The container's size at this point, read before any ad view is added to it.
        loader.width = page.container.getWidth();
        loader.height = page.container.getHeight();
        Map<String, Object> params = new HashMap<>();
        params.put("appKey", AppUtils.appId);
        params.put("advertId", loader.placementId);
        // The same fields as a sequence request elsewhere: the app key, and the placement as
        // advertId.
        AppUtils.postJson(page.activity, "http://backend.example/ad/sdk/sequence", params, new SequenceCallback(loader, page.activity, page.drawListener));
        page.waitForEvent("load 1");
        // The first view handed over; attaching it to the page is what leads to show.
        page.container.addView(page.views.get(0));
        page.waitForEvent("show");
        page.tapAd();
        AdJobs.videoEnds();
        assertEquals(List.of("load 1", "show", "start", "click", "end"), page.events);
        AdJobs.tracked(AdJobs.requestId(loader.placementId), "request", "request_success", "imp", "click");
    }
}
