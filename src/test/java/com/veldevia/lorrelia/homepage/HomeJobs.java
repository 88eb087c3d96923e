package com.veldevia.lorrelia.homepage;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.veldevia.lorrelia.application.MyApp;

import common.util.sp.CommonUtils;
import stubserver.Backend;

/** What the Home tab's tests share: the seed user logged in, waiting for the server, reading and touching the screen. */
final class HomeJobs {

    private HomeJobs() {
    }

    /**
     * The server back to its seed and the seed user logged in as the app's login does. MyApp's
     * real-name state, which outlives a test, is as a new process has it.
     */
    static void logIn() {
        Backend.reset();
        MyApp.launchCount = 0;
        MyApp.defaultCode = "000";
        Context app = RuntimeEnvironment.getApplication();
        CommonUtils.put(app, "LOGINTOKEN", "seed-token-13800000001");
        CommonUtils.put(app, "GUARDID", "1");
    }

    static String pref(String key) {
        return CommonUtils.get(RuntimeEnvironment.getApplication(), key, "") + "";
    }

    /** Runs the main looper until done holds: the server's answers arrive on OkHttp's threads. */
    static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            SystemClock.sleep(10);
        }
    }

    static <T extends Activity> T start(Class<T> page, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(page, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Starts the screen that the page asked for last, of the given class. */
    static <T extends Activity> T next(Activity from, Class<T> page) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no " + page.getSimpleName() + " started", intent != null && intent.getComponent().getClassName().equals(page.getName()));
        return start(page, intent);
    }

    /** Answers the page's last permission request as the system does when the user allows it. */
    static void allow(Activity page) {
        ShadowActivity.PermissionsRequest request = shadowOf(page).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        page.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
    }

    /** The texts that show in the view. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    static List<String> texts(Activity page) {
        return texts(page.getWindow().getDecorView());
    }

    static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Drags a finger over the refresh layout, down to refresh or up to load more. */
    static void pull(View refreshLayout, boolean down) {
        float from = refreshLayout.getHeight() / 2f;
        float to = from + (down ? 1 : -1) * 800;
        long time = SystemClock.uptimeMillis();
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10, from, 0));
        for (int step = 1; step <= 10; step++) {
            float y = from + (to - from) * step / 10;
            refreshLayout.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 16, MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_UP, 10, to, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
