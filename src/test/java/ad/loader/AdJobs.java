/*
 * Each test builds a fresh page. All three listeners write into the same events list, so the order
 * of callbacks across listeners is checked in one place. Taps search the showing dialogs first,
 * then the page. Tracking checks read the calls the ad platform recorded, matched by request id or
 * advert id.
 */
package ad.loader;

import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.kc.openset.OSETListener;
import com.veldevia.lorrelia.Jobs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.robolectric.Robolectric;
import stubserver.AdPlatform;

/**
 * What the ad job tests share: a page with an ad container (in an app whose start initialised
 * each network), the caller's listeners writing down what they are told, tapping the stand-in
 * ads, and the tracking calls the ad platform saw.
 */
public final class AdJobs {

    /**
     * An ordered record of listener callbacks, with entries such as "show" or ones starting with
     * "error".
     */
    public final List<String> events = new ArrayList<>();
    public final List<View> views = new ArrayList<>();
    public final FragmentActivity activity;
    public final FrameLayout container;
    public final OSETListener osetListener = Jobs.osetListener(events);
    public final AdEventListener3 videoListener = Jobs.videoListener(events);
    public final ErrorListener drawListener = Jobs.drawListener(events, views);

    private AdJobs() {
        // setup() drives the activity through create, start and resume, so views added to it can
        // attach to the window.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        container = new FrameLayout(activity);
        // A generated id lets fragments be added into the container by its id.
        container.setId(View.generateViewId());
        activity.setContentView(container);
    }

    /** The networks a format's test runs over. */
    public static Collection<Object[]> networks(String... networks) {
        // Turns names into one-element parameter rows: ("a", "b") gives [{"a"}, {"b"}].
        return Arrays.stream(networks).map(network -> new Object[]{network}).collect(Collectors.toList());
    }

    public static AdJobs page() {
        return new AdJobs();
    }

    /** Waits until the listener was told event, or an error. */
    public void waitForEvent(String event) {
        // Any entry starting with "error" also ends the wait, not just the awaited event.
        Jobs.waitFor(() -> events.contains(event) || events.stream().anyMatch(e -> e.startsWith("error")));
    }

    /** Lets a stand-in's video or splash countdown (5 s) run out. */
    public static void videoEnds() {
        // Six seconds, one past the countdown, so it has surely run out.
        Jobs.idleFor(6);
    }

    /** The id of the platform's answer for advertId, as the SDK reported it back (request_all). */
    public static String requestId(String advertId) {
        Jobs.waitFor(() -> !calls("/track/event/request_all", advertId).isEmpty());
        // The stored query lacks a leading "?", so one is added for Uri to parse it. For
        // "advertId=x&requestId=r1" this returns "r1". Only the first matching call counts.
        return Uri.parse("?" + calls("/track/event/request_all", advertId).get(0).get("query")).getQueryParameter("requestId");
    }

    /** The calls of that path the server saw whose query or path names the id. */
    public static List<Map<String, String>> calls(String path, String id) {
        // A call matches when its path ends with the id, or when its query has a parameter whose
        // name ends in Id or Agency and whose value equals the id. For example,
        // "requestId=r1&type=2" matches "r1".
        return AdPlatform.calls(path).stream()
                .filter(call -> call.get("path").endsWith(id) || call.get("query").matches(".*(Id|Agency)=" + id + "(&.*|$)"))
                .collect(Collectors.toList());
    }

    /** Waits until the server saw each of the tracking events for the request id (the SDK reports them and shows nothing). */
    public static void tracked(String requestId, String... events) {
        for (String event : events) {
            Jobs.waitFor(() -> !calls("/track/event/" + event, requestId).isEmpty());
        }
    }

    /** Taps the stand-in ad, whose words end in " ad". */
    public void tapAd() {
        tap(text -> text.endsWith(" ad"));
    }

    /** Taps the stand-in ad's "Close" control. */
    public void tapClose() {
        tap("Close"::equals);
    }

    /** Taps the shown control with those words, in a showing dialog or else on the page. */
    private void tap(Predicate<String> words) {
        // Dialogs are searched before the page, so a control in a showing dialog wins over one
        // behind it.
        List<View> windows = Jobs.dialogs();
        windows.add(activity.getWindow().getDecorView());
        for (View window : windows) {
            // Only views with a click listener count, and the first match in a window is the one
            // tapped.
            TextView found = Jobs.find(window, view -> view.hasOnClickListeners() && words.test(view.getText().toString()));
            if (found != null) {
                Jobs.tap(found);
                return;
            }
        }
        throw new AssertionError("nothing to tap");
    }
}
