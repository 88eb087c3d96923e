/*
 * Resets the process-wide static state and starts the server in onCreate, then hands over to
 * MyApp's own start, and tells Jobs when the app has started and when it terminates.
 */
package com.veldevia.lorrelia.application;

import androidx.core.content.FileProvider;

import butterknife.internal.DebouncingOnClickListener;

import com.veldevia.lorrelia.Jobs;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;
import java.util.Map;

import stubserver.Backend;
import stubserver.StubServer;

/**
 * The app under test: Robolectric picks this Test-prefixed subclass of the manifest's MyApp for
 * every test. It starts the stand-in server before MyApp's own start asks it, and empties
 * FileProvider's static cache, which would still hold an earlier test's storage folders and fail
 * the ad SDK's provider checks. What else outlives a test is made new as a new process has it:
 * ButterKnife's shared click debounce (an earlier test's last click leaves it off when the looper
 * reset drops its re-enable message), EventBus's default bus (its main-thread poster stays
 * "busy" forever when a test ends with an event still queued, and it keeps old pages registered),
 * MyApp's static state and the stand-in server's tables. Each test begins once MyApp's start has
 * ended, as a user finds the app, and ends once the requests it left on their way are answered,
 * so that no answer (a late 401's log-out and toast) lands in the next test.
 */
public class TestMyApp extends MyApp {

    @Override
    public void onCreate() {
        StubServer.start();
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
            Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
            debounce.setAccessible(true);
            // Setting enabled to true lets the next click through immediately.
            debounce.setBoolean(null, true);
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            // With the field set to null, the next EventBus.getDefault() call builds a new bus.
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible field fails at once, instead of letting a test run with
            // stale state.
            throw new AssertionError(e);
        }
        Backend.reset();
        // These statics are set before super.onCreate, so MyApp's own start already sees these
        // values.
        realNamePromptShown = 0;
        checkStatus = 0;
        wxAuthCode = "000";
        pendingTab = "0";
        defaultType = "11";
        defaultCity = "0";
        super.onCreate();
        // This is called after super.onCreate returns, so whatever Jobs does here follows MyApp's
        // start.
        Jobs.appStarted();
    }

    @Override
    public void onTerminate() {
        // The requests are answered while the app is still up, before MyApp's own shutdown.
        Jobs.quiet();
        super.onTerminate();
    }
}
