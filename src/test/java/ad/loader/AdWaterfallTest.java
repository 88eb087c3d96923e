/*
 * Each test clears the integration preferences and marks chosen networks as initialised by saving
 * their app keys. It then hands a built answer straight to the loader's callback and idles the
 * main looper so that posted work runs. The result is read from two places: the events the
 * listener logs, and the "_load" preference the loading network writes.
 */
package ad.loader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.veldevia.lorrelia.Jobs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import ad.kuaishou.GdtAdLoader;
import app.util.AppUtils;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The waterfall's rules, fed the ad platform's answer directly (no server): the agency of an entry
 * picks the network (in "load only" mode, where the network keeps the ad and notes itself),
 * entries of networks that were not initialised are skipped, a network's full-screen video and
 * interstitial loaded together each show their own ad, and the error codes when nothing is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class AdWaterfallTest {

    private Activity activity;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        // A fresh activity per test; the clear below starts each test with no network marked
        // initialised.
        activity = Robolectric.setupActivity(FragmentActivity.class);
        // MyApp's start has initialised the networks the platform named; each test says which are.
        AppUtils.preferences(activity, "adxintegration").edit().clear().commit();
    }

    /** Marks the networks as initialised, as SdkInitializer does once a network's init ran. */
    private void initialised(String... agencies) {
        for (String agency : agencies) {
            // A saved "<agency>_appkey" is what marks a network as initialised. For example,
            // "sigmob" gets "sigmob_appkey" with the value "sigmob-app-key".
            AppUtils.saveAdxPref(activity, agency + "_appkey", agency + "-app-key");
        }
    }

    private static Response answer(String body) {
        // The request is there only because Response.Builder requires one; the body is the whole
        // answer under test.
        return new Response.Builder().request(new Request.Builder().url("http://api.adplatform.example/ad/sdk/sequence").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.parse("application/json"), body)).build();
    }

    private static String entry(String agency, String key, String token) {
        // Built by plain concatenation, so values must not hold quotes or backslashes.
        return "{\"advertisingAgency\":\"" + agency + "\",\"key\":\"" + key + "\",\"token\":\"" + token + "\"}";
    }

    private static String sequence(String... entries) {
        // Code 1 marks success in this answer shape, and every sequence carries requestId r1.
        return "{\"code\":1,\"message\":\"success\",\"requestId\":\"r1\",\"data\":[" + String.join(",", entries) + "]}";
    }

    private final AdEventListener3 rewardListener = Jobs.videoListener(events);

    /** A rewarded-video manager in "load only" mode, so the network that loaded records itself. */
    private AdSequenceManager rewardManager(String advertId) {
        // Fields are set directly and no request is made; the answer arrives through
        // RequestCallback in loadedBy.
        AdSequenceManager manager = new AdSequenceManager();
        manager.activity = activity;
        manager.advertId = advertId;
        manager.callback = rewardListener;
        manager.adIndex = 1;
        return manager;
    }

    private String loadedBy(AdSequenceManager manager, String body) throws IOException {
        // Called with a null Call on the test thread. The idle then runs whatever the walk posted
        // to the main looper.
        new RequestCallback(manager, activity, rewardListener).onResponse(null, answer(body));
        shadowOf(Looper.getMainLooper()).idle();
        // Holds the agency name of the network that loaded, which the assertions compare.
        return AppUtils.getAdxIntegrationPref(activity, manager.advertId + "_load");
    }

    @Test
    public void theAgencyOfAnEntryPicksItsNetwork() throws IOException {
        String[] agencies = {"chuanshanjia", "guangdiantong", "kuaishou", "sigmob", "huiliang", "oneway", "opendsp"};
        initialised(agencies);
        for (String agency : agencies) {
            events.clear();
            String advertId = "advert-" + agency;
            // One network's key is numeric; the rest follow "<agency>-key".
            String key = agency.equals("kuaishou") ? "90000003" : agency + "-key";
            // Each answer has a single entry, so the loaded agency must equal that entry's agency.
            assertEquals(agency, loadedBy(rewardManager(advertId), sequence(entry(agency, key, agency + "-token"))));
            // Exactly one load event per network, since the list is cleared before each.
            assertEquals(agency, List.of("load"), events);
        }
    }

    @Test
    public void entriesOfNetworksNotInitialisedOrWithoutKeyAreSkipped() throws IOException {
        initialised("guangdiantong", "huiliang");
        // The entries are walked in order. The first network is not initialised, the second entry
        // has an empty key, and the third names no known network, so only the fourth loads.
        String body = sequence(entry("sigmob", "sigmob-key", "t"), entry("huiliang", "", "t"),
                entry("unknown", "k", "t"), entry("guangdiantong", "gdt-key", "t"));
        assertEquals("guangdiantong", loadedBy(rewardManager("a1"), body));
        assertEquals(List.of("load"), events);
    }

    @Test
    public void gdtFullScreenVideoAndInterstitialLoadedTogetherEachShowTheirOwnAd() throws IOException {
        initialised("guangdiantong");
        AdWaterfall fullScreen = new AdWaterfall();
        fullScreen.activity = activity;
        fullScreen.advertId = "f1";
        fullScreen.callback = rewardListener;
        List<String> interstitial = new ArrayList<>();
        // the full-screen video's answer, then (as AdLoader asks) an interstitial before either ad came in
        new FetchCallback(fullScreen, activity, rewardListener).onResponse(null, answer(sequence(entry("guangdiantong", "gdt-fullscreen", "t"))));
        GdtAdLoader.getInstance().loadInterstitialAd(activity, "i1", "r2", "gdt-insert", Jobs.osetListener(interstitial), () -> interstitial.add("fail"));
        shadowOf(Looper.getMainLooper()).idle();
        // The video logs show and then start; the interstitial logs only show.
        assertEquals(List.of("show", "start"), events);
        assertEquals(List.of("show"), interstitial);
    }

    @Test
    public void errorCodesWhenNoAdIsShown() throws IOException {
        initialised("guangdiantong", "huiliang");
        // every entry failing
        loadedBy(rewardManager("a4"), sequence(entry("huiliang", "mtg-key", "")));
        // the platform's own code, a code 1 without entries, an answer that is no JSON
        loadedBy(rewardManager("a5"), "{\"code\":3,\"message\":\"广告位不存在\"}");
        // Code 1 with an empty list ends with error S1. The platform's code 3 just before gave S3,
        // so a code taken from the answer is prefixed with S.
        loadedBy(rewardManager("a6"), "{\"code\":1,\"message\":\"success\",\"data\":[]}");
        // A body that is not JSON gives S71000.
        loadedBy(rewardManager("a7"), "<html>");
        // A transport failure, with a null Call, gives S70001. The single entry with an empty
        // token, earlier, gave S70002.
        new RequestCallback(rewardManager("a8"), activity, rewardListener).onFailure(null, new IOException("refused"));
        shadowOf(Looper.getMainLooper()).idle();
        // Each request is idled out before the next one starts, so the errors arrive in request
        // order.
        assertEquals(List.of("error S70002", "error S3", "error S1", "error S71000", "error S70001"), events);

        // a closed page ends the walk
        events.clear();
        // Finishing the page before the answer arrives stops the walk with S70070, even though the
        // entry's network is initialised.
        activity.finish();
        loadedBy(rewardManager("a9"), sequence(entry("guangdiantong", "gdt-key", "t")));
        assertEquals(List.of("error S70070"), events);
    }
}
