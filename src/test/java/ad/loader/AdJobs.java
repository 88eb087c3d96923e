package ad.loader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.kc.openset.OSETListener;
import com.veldevia.lorrelia.application.MyApp;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import app.util.AppUtils;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import stubserver.AdPlatform;

/**
 * What the ad job tests share: a page with an ad container in an app that MyApp started (so the
 * SDK has asked the stand-in server and initialised each network), waiting for the server's
 * answers on the main looper, the caller's listeners writing down what they are told, and
 * tapping the stand-in ads.
 */
public final class AdJobs {

    public final List<String> events = new ArrayList<>();
    public final List<View> views = new ArrayList<>();
    public final FragmentActivity activity;
    public final FrameLayout container;

    private AdJobs() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        activity.setContentView(container);
    }

    /** The networks a format's test runs over. */
    public static Collection<Object[]> networks(String... networks) {
        return Arrays.stream(networks).map(network -> new Object[]{network}).collect(Collectors.toList());
    }

    /** A page, once the SDK's init has saved the networks' keys from the platform's answer. */
    public static AdJobs page() {
        AdJobs jobs = new AdJobs();
        waitFor(() -> !AppUtils.getAdxIntegrationPref(jobs.activity, "opendsp_appkey").isEmpty());
        return jobs;
    }

    /** Runs the main looper until done holds, for up to 10 s while the server answers. */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the listener was told event, or an error. */
    public void waitForEvent(String event) {
        waitFor(() -> events.contains(event) || events.stream().anyMatch(e -> e.startsWith("error")));
    }

    /** Lets a stand-in's video or splash countdown (5 s) run out. */
    public static void videoEnds() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
    }

    /** The id of the platform's answer for advertId, as the SDK reported it back (request_all). */
    public static String requestId(String advertId) {
        waitFor(() -> !calls("/track/event/request_all", advertId).isEmpty());
        return Uri.parse("?" + calls("/track/event/request_all", advertId).get(0).get("query")).getQueryParameter("requestId");
    }

    /** The calls of that path the server saw whose query or path names the id. */
    public static List<Map<String, String>> calls(String path, String id) {
        return AdPlatform.calls(path).stream()
                .filter(call -> call.get("path").endsWith(id) || call.get("query").matches(".*(Id|Agency)=" + id + "(&.*|$)"))
                .collect(Collectors.toList());
    }

    /** Waits until the server saw each of the tracking events for the request id. */
    public static void tracked(String requestId, String... events) {
        for (String event : events) {
            waitFor(() -> !calls("/track/event/" + event, requestId).isEmpty());
        }
    }

    /** Taps the stand-in ad, whose words end in "ad". */
    public void tapAd() {
        tap(null);
    }

    /** Taps the stand-in ad's "Close" control. */
    public void tapClose() {
        tap("Close");
    }

    private void tap(String words) {
        List<View> roots = new ArrayList<>();
        List<Dialog> dialogs = new ArrayList<>(ShadowDialog.getShownDialogs());
        Collections.reverse(dialogs);
        for (Dialog dialog : dialogs) {
            if (dialog.isShowing()) {
                roots.add(dialog.getWindow().getDecorView());
            }
        }
        roots.add(activity.getWindow().getDecorView());
        for (View root : roots) {
            TextView found = find(root, words);
            if (found != null) {
                found.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("nothing to tap: " + words);
    }

    private static TextView find(View view, String words) {
        if (view instanceof TextView && view.isShown() && view.hasOnClickListeners()) {
            String text = ((TextView) view).getText().toString();
            if (words == null ? text.endsWith(" ad") : text.equals(words)) {
                return (TextView) view;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), words);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String keyed(String event, String key) {
        return key.isEmpty() ? event : event + " " + key;
    }

    /** Splash, banner and interstitial callers' listener. */
    public final OSETListener osetListener = new OSETListener() {
        public void onShow() { events.add("show"); }
        public void onError(String code, String message) { events.add("error " + code); }
        public void onClick() { events.add("click"); }
        public void onClose() { events.add("close"); }
    };

    /** Rewarded and full-screen video callers' listener (onAdFail is the video's end, onAdSkip its close). */
    public final AdEventListener3 videoListener = new AdEventListener3() {
        public void onLoad() { events.add("load"); }
        public void onError(String code, String message) { events.add("error " + code); }
        public void onReward(String key) { events.add("reward " + key); }
        public void onShow() { events.add("show"); }
        public void onClick() { events.add("click"); }
        public void onAdSkip(String key) { events.add(keyed("close", key)); }
        public void onAdFail(String key) { events.add(keyed("end", key)); }
        public void onVideoStart() { events.add("start"); }
    };

    /** Draw ad callers' listener. */
    public final ErrorListener drawListener = new ErrorListener() {
        public void onError(String code, String message) { events.add("error " + code); }
        public void onLoad(List<View> loaded) { views.addAll(loaded); events.add("load " + loaded.size()); }
        public void onShow(View view) { events.add("show"); }
        public void onClick(View view) { events.add("click"); }
        public void onClose() { events.add("close"); }
        public void onRenderSuccess() { events.add("render"); }
        public void onRenderFail() { events.add("render fail"); }
        public void onLoadStart() { events.add("load start"); }
        public void onVideoStart() { events.add("start"); }
        public void onVideoEnd() { events.add("end"); }
    };
}
