/*
 * Shared helpers for the Robolectric tests of the app. waitFor polls in real time while server
 * answers arrive on other threads and drains the main looper between polls, while idleFor moves
 * fake time for the app's own delays. quiet combines waitFor with a scan of live stacks for HTTP
 * calls still out. The other helpers write a login into preferences, follow started Intents by
 * building the next Activity, read and find texts in view trees and dialogs, send touch drags,
 * drive the photo picker, and build ad listeners that record events as strings into the caller's
 * list.
 */
package com.veldevia.lorrelia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.kc.openset.OSETListener;
import com.luck.picture.lib.PictureSelectorActivity;
import com.torvelio.base.views.LoadingDialog;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import ad.loader.AdEventListener3;
import ad.loader.ErrorListener;
import app.util.AppUtils;
import common.util.sp.CommonUtils;
import stubserver.Backend;

/**
 * What every test shares: waiting for the app while the server answers on other threads, the
 * login, the next screen, reading and touching the screen, the caller's ad listeners and a photo
 * to pick.
 */
public final class Jobs {

    /** The seed user's login token (users.json, id 1, 13800000001). */
    public static final String TOKEN = "seed-token-13800000001";

    private Jobs() {
    }

    /**
     * Runs what is due on the main looper until done holds, for up to 10 s of real time while the
     * server answers on other threads. Fake time stands still (SystemClock.sleep would move it): a
     * test that needs a delay of the app to pass says so with idleFor.
     */
    public static void waitFor(BooleanSupplier done) {
        // The deadline is wall-clock time, not looper time, because the answers come from real
        // threads.
        long end = System.currentTimeMillis() + 10000;
        // Idling before the first check lets a condition already met by posted work pass without
        // any sleep.
        shadowOf(Looper.getMainLooper()).idle();
        while (!done.getAsBoolean()) {
            // Fails the test with timed out once 10 s of real time have passed and done is still
            // false.
            Assert.assertTrue("timed out", System.currentTimeMillis() < end);
            // The short sleep gives server threads time to answer and post before the looper is
            // drained again.
            pause(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A final idle runs whatever was posted while done was being checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // An interrupt becomes a test failure, so callers need not handle a checked exception.
            throw new AssertionError(e);
        }
    }

    /**
     * Waits until no request of the app is on its way (no thread is inside an OkHttp call) and the
     * main looper has run what the answers posted, so that nothing of a test lands in the next.
     */
    public static void quiet() {
        waitFor(() -> {
            // Both conditions must hold twice, 20 ms apart: an answer can post work just after the
            // first check, and that work may start another call that the second check catches.
            if (calling() || !shadowOf(Looper.getMainLooper()).isIdle()) {
                return false;
            }
            pause(20);
            return !calling() && shadowOf(Looper.getMainLooper()).isIdle();
        });
    }

    /**
     * Scans every live thread's stack for an OkHttp or Retrofit call frame; any match means a
     * request is still out.
     */
    private static boolean calling() {
        return Thread.getAllStackTraces().values().stream().flatMap(Arrays::stream)
                .anyMatch(frame -> frame.getClassName().startsWith("okhttp3.RealCall") || frame.getClassName().startsWith("retrofit2.OkHttpCall"));
    }

    /** Lets the app's own delays (countdowns, animations) run for that many seconds of fake time. */
    public static void idleFor(double seconds) {
        // Fractions are accepted: 0.1 becomes 100 ms, and the cast drops anything below a
        // millisecond.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    /** Waits until MyApp's start has ended: the ad SDK initialised each network the platform named (opendsp last) and the location fix came in. */
    public static void appStarted() {
        Context app = RuntimeEnvironment.getApplication();
        // pref reads with an empty default, so a non-empty LATITUDE means the location has been
        // stored; the two conditions are checked together on every poll.
        waitFor(() -> !AppUtils.getAdxIntegrationPref(app, "opendsp_appkey").isEmpty() && !pref("LATITUDE").isEmpty());
    }

    /**
     * Waits until the request the page shows its loading dialog for has been answered and handled.
     * There is one such dialog at a time, and a finished request closes it even when its answer
     * has started the next request: after such a chain wait for what the chain's end shows.
     */
    public static void loaded() {
        // Waits on the static mLoadingDialog; null means no loading dialog instance is held.
        waitFor(() -> LoadingDialog.mLoadingDialog == null);
    }

    /** Saves the user's login as LoginActivity saves it: the token, the id and the profile in "share_data". */
    public static void logIn(String token) {
        // An unknown token gives a null user, and then every profile preference is saved empty
        // while the token and login status are still written.
        Map<String, Object> user = Backend.userByToken(token);
        // each preference, then the field of the server's "users" row it is saved from
        String[] keys = {"GUARDID", "id", "NAME", "nickName", "INVITECODE", "inviteCode", "INVITEURL", "inviteUrl", "LOGO", "logo",
                "LEVEL", "level", "PHONE", "phone", "EMAIL", "email"};
        SharedPreferences.Editor saved = RuntimeEnvironment.getApplication()
                .getSharedPreferences("share_data", Context.MODE_PRIVATE).edit().putString("LOGINTOKEN", token).putString("LOGINSTATUS", "1");
        // Steps by two through the pairs: keys[i] is the preference and keys[i + 1] the field, so
        // for i = 0 GUARDID gets the user's id; a missing field becomes empty through
        // Objects.toString.
        for (int i = 0; i < keys.length; i += 2) {
            saved.putString(keys[i], user == null ? "" : Objects.toString(user.get(keys[i + 1]), ""));
        }
        // commit, unlike apply, returns only after the values are written.
        saved.commit();
    }

    /** The seed user logged in. */
    public static void logIn() {
        logIn(TOKEN);
    }

    /** A value the app keeps in "share_data", as a string. */
    public static String pref(String key) {
        // The empty default is passed for a missing key, and String.valueOf turns any stored type
        // into text.
        return String.valueOf(CommonUtils.get(RuntimeEnvironment.getApplication(), key, ""));
    }

    /** Waits until the page has started another screen, and gives its Intent. */
    public static Intent next(Activity from) {
        // peek leaves the Intent queued while waiting, and get then removes it, so a second call
        // waits for the next start.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Waits until the page has started a screen of that type, and gives its Intent. */
    public static Intent next(Activity from, Class<? extends Activity> type) {
        Intent intent = next(from);
        // Compares the class name in the Intent's component, so a page that started some other
        // screen fails the test.
        Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Starts, as the system does, the screen that from started last. */
    public static Activity follow(Activity from) {
        return start(next(from));
    }

    /** Starts the screen the intent names, as the system does. */
    public static Activity start(Intent intent) {
        try {
            // The class is loaded by the component's name and must be an Activity; a name that
            // cannot be loaded fails the test.
            return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the screen that from started last, which must be a type. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        return start(type, next(from, type));
    }

    /** Starts the screen (created, started, resumed) and runs what it posted. */
    public static <T extends Activity> T start(Class<T> page, Intent intent) {
        // setup runs create, start, post-create, resume and visible, and the idle then runs what
        // those steps posted.
        T started = Robolectric.buildActivity(page, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return started;
    }

    /** Answers the page's last permission request as the system does when the user allows it. */
    public static void allow(Activity page) {
        ShadowActivity.PermissionsRequest request = shadowOf(page).getLastRequestedPermission();
        // Grants in the shadow application first so permission checks agree with the callback,
        // then passes results that are all 0, the value of PERMISSION_GRANTED.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        page.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
    }

    /** Taps the view, and runs what the tap posted. */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A missing id gives a null view, which fails inside tap.
     */
    public static void tap(Activity page, int id) {
        tap(page.findViewById(id));
    }

    /** Types into the page's field with that id. */
    public static void type(Activity page, int id, String text) {
        ((TextView) page.findViewById(id)).setText(text);
    }

    /**
     * The cast fails if the view with that id is not a TextView.
     */
    public static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** Waits until a toast has said text. */
    public static void toast(String text) {
        // showedToast looks at every toast shown so far, so an earlier toast with the same text
        // also satisfies the wait.
        waitFor(() -> ShadowToast.showedToast(text));
    }

    /** The texts that show in the view. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A view that is not visible hides its whole subtree, so nothing below it is collected.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        // The instanceof test in the loop condition skips the loop for leaf views; children are
        // read in order, depth first.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    public static List<String> texts(Activity page) {
        return texts(page.getWindow().getDecorView());
    }

    /** The shown view under root whose text is text, or null. */
    public static TextView find(View root, String text) {
        // contentEquals compares the characters of any CharSequence, so styled text matches on its
        // plain content.
        return find(root, view -> text.contentEquals(view.getText()));
    }

    public static TextView find(Activity page, String text) {
        return find(page.getWindow().getDecorView(), text);
    }

    /** The shown text view under root that matches, or null. */
    public static TextView find(View root, Predicate<TextView> matches) {
        // isShown needs the view and all its ancestors visible, so text in hidden parts never
        // matches, and the first match in depth-first order wins.
        if (root instanceof TextView && root.isShown() && matches.test((TextView) root)) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), matches);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The windows of the dialogs that show, the latest first. */
    public static List<View> dialogs() {
        List<View> windows = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // getShownDialogs also returns dismissed dialogs, so only those still showing are
            // kept.
            if (dialog.isShowing()) {
                windows.add(dialog.getWindow().getDecorView());
            }
        }
        // Reversed so the latest shown comes first, the order inDialog relies on.
        Collections.reverse(windows);
        return windows;
    }

    /** The view with that text in the dialog that showed last of those that show, or null. */
    public static TextView inDialog(String text) {
        List<View> windows = dialogs();
        // Only the top dialog is searched, so text that appears only in a dialog beneath it gives
        // null.
        return windows.isEmpty() ? null : find(windows.get(0), text);
    }

    /**
     * A finger drags over the view from its middle, by dy pixels (down to refresh, up to load
     * more or to page on), and lets the release's animation run (1 s).
     */
    public static void drag(View view, int dy) {
        // Runs pending work first so the view's size and layout are current before the middle is
        // computed.
        shadowOf(Looper.getMainLooper()).idle();
        // All events share this down time, and event times step by 10 ms, so the gesture lasts 110
        // ms.
        long time = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        // Each move adds a tenth of dy: with dy = -400 the finger is 40 px above the middle after
        // the first move and 400 px above it after the tenth.
        for (int step = 1; step <= 10; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 10, MotionEvent.ACTION_MOVE, x, y + dy * step / 10f, 0));
        }
        // The finger lifts at the full offset, 10 ms after the last move.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 110, MotionEvent.ACTION_UP, x, y + dy, 0));
        idleFor(1);
    }

    /** A small photo in the external Pictures folder, where the picker looks. */
    public static File picture() throws IOException {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The result of mkdirs is ignored, so a folder that already exists is no problem.
        folder.mkdirs();
        File image = new File(folder, "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // An 8 by 8 bitmap written as JPEG at quality 80 gives the picker a real, decodable
            // image.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return image;
    }

    /**
     * In the picker that the page opened last (a bar with 取消 and 完成 over the grid of the
     * Pictures folder), picks the first image, taps done unless the tap returned it, and hands
     * the answer back to the page.
     */
    public static void pick(Activity page) {
        Intent open = next(page);
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, open).setup().get();
        // Reaches the grid by position: the content's first child is the layout root, whose second
        // child is the grid; a different picker layout breaks this cast.
        GridView images = (GridView) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        images.performItemClick(null, 0, 0);
        // The done button is matched by prefix, so further text after 完成 on it does not stop the
        // match.
        if (!picker.isFinishing()) {
            find(picker.getWindow().getDecorView(), view -> view.getText().toString().startsWith("完成")).performClick();
        }
        // The picker's result code and Intent go back to the page keyed by the Intent that opened
        // it, as onActivityResult would receive them.
        shadowOf(page).receiveResult(open, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String keyed(String event, String key) {
        // A null or empty key leaves the bare event name, so a test without a key compares just
        // reward, close or end.
        return key == null || key.isEmpty() ? event : event + " " + key;
    }

    /** A splash, banner or interstitial caller's listener: it writes down what it is told. */
    public static OSETListener osetListener(List<String> events) {
        return new OSETListener() {
            public void onShow() { events.add("show"); }
            // Only the code is kept, as error followed by the code, and the message is dropped.
            public void onError(String code, String message) { events.add("error " + code); }
            public void onClick() { events.add("click"); }
            public void onClose() { events.add("close"); }
        };
    }

    /** A rewarded or full-screen video caller's listener (onAdFail is the video's end, onAdSkip its close), with the reward key told. */
    public static AdEventListener3 videoListener(List<String> events) {
        return new AdEventListener3() {
            public void onLoad() { events.add("load"); }
            public void onError(String code, String message) { events.add("error " + code); }
            // The reward, close and end events add the key after a space when one is given.
            public void onReward(String key) { events.add(keyed("reward", key)); }
            public void onShow() { events.add("show"); }
            public void onClick() { events.add("click"); }
            public void onAdSkip(String key) { events.add(keyed("close", key)); }
            public void onAdFail(String key) { events.add(keyed("end", key)); }
            public void onVideoStart() { events.add("start"); }
        };
    }

    /** A draw ad caller's listener; the views it is handed go into views. */
    public static ErrorListener drawListener(List<String> events, List<View> views) {
        return new ErrorListener() {
            public void onError(String code, String message) { events.add("error " + code); }
            // The views are saved before the event is recorded, and the event carries their count,
            // for example load 2 for two views.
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
}
