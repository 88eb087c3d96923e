package com.veldevia.lorrelia.application;

import androidx.core.content.FileProvider;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.util.Map;

import stubserver.StubServer;

/**
 * The app under test: Robolectric picks this Test-prefixed subclass of the manifest's MyApp for
 * every test. It starts the stand-in server before MyApp's own start asks it, and empties
 * FileProvider's static cache, which would still hold an earlier test's storage folders and fail
 * the ad SDK's provider checks. It also turns ButterKnife's shared click debounce back on: an
 * earlier test's last click leaves it off when the looper reset drops its re-enable message.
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
            debounce.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        super.onCreate();
    }
}
