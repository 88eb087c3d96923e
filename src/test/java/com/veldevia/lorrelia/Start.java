/*
 * Runs the app's start the way a launcher would and reports two screens: the splash once its ad
 * container fills, and the activity the splash opens when it finishes. Jobs provides the login,
 * the polling waits and the following of started activities. show() maps the root view of each
 * visible fragment to that fragment, then walks the decor view printing texts under fragment and
 * dialog headings, and finally draws the decor view into a PNG. Native graphics mode is what makes
 * that drawing produce real pixels.
 */
package com.veldevia.lorrelia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's start under Robolectric, with the stand-in server up (README "Starting the app"): MyApp,
 * the launcher's splash ad until it closes by itself, then the screen it opens. Each screen is
 * printed with its visible texts and saved as a PNG in target/start. -Dstart.token puts that login
 * token (and its user's profile) in the preferences first, as a login would. Not a test: main() runs it
 * through JUnitCore, because Robolectric works only inside its sandbox.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    public static void main(String[] args) {
        // Running the class through JUnitCore gives the Robolectric runner its sandbox even though
        // the entry point is main.
        Result result = new JUnitCore().run(Start.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        // The exit code is 0 only when every test passed, and it is printed after the failure
        // traces.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws IOException {
        // The empty default means no property is set, and then no login happens.
        String token = System.getProperty("start.token", "");
        if (!token.isEmpty()) {
            Jobs.logIn(token);
        }
        FristPageActivity splash = (FristPageActivity) launch();
        // Either the ad's view was added or the splash closed without one, so show() captures the
        // ad whenever there is one.
        Jobs.waitFor(() -> splash.fl.getChildCount() > 0 || splash.isFinishing());
        show(splash, 1);
        // Each poll advances one second of idle time, so the splash's countdown can run until the
        // splash finishes.
        Jobs.waitFor(() -> {
            Jobs.idleFor(1);
            return splash.isFinishing();
        });
        // follow returns the activity that the splash started; that is the screen shown second.
        Activity next = Jobs.follow(splash);
        settle();
        show(next, 2);
    }

    /** Starts the activity the manifest names for MAIN/LAUNCHER, as the launcher does. */
    public static Activity launch() {
        Context app = RuntimeEnvironment.getApplication();
        // setPackage keeps the resolution inside this app, so another package's launcher activity
        // can never be picked.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
        // setClassName turns the intent into an explicit one for the resolved activity before
        // Jobs.start builds it.
        return Jobs.start(main.setClassName(app, launcher.activityInfo.name));
    }

    /** Lets the screen's requests to the server answer (2 s). */
    public static void settle() {
        // The deadline is wall-clock time, polled by waitFor. A call made at time t returns on the
        // first poll after t + 2000 ms.
        long end = System.currentTimeMillis() + 2000;
        Jobs.waitFor(() -> System.currentTimeMillis() > end);
    }

    /**
     * Prints the screen: the activity's name, then its visible texts (a hint in brackets), under
     * each shown fragment's and dialog's name.
     */
    private static void show(Activity activity, int number) throws IOException {
        Map<View, Fragment> fragments = new HashMap<>();
        if (activity instanceof FragmentActivity) {
            collect(((FragmentActivity) activity).getSupportFragmentManager(), fragments);
        }
        StringBuilder out = new StringBuilder("== " + activity.getClass().getName() + "\n");
        walk(activity.getWindow().getDecorView(), fragments, "  ", out);
        // getShownDialogs also keeps dialogs that have since been dismissed, so isShowing filters
        // the list down to the ones still on screen.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                out.append("  == ").append(dialog.getClass().getName()).append('\n');
                walk(dialog.getWindow().getDecorView(), fragments, "    ", out);
            }
        }
        System.out.print(out);
        View root = activity.getWindow().getDecorView();
        // createBitmap throws when either size is 0, so the decor view must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The number orders the files: for example, 1-FristPageActivity.png comes before the next
        // screen's 2-...png.
        File file = new File("target/start/" + number + "-" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream png = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("  (screenshot " + file + ")");
    }

    private static void collect(FragmentManager manager, Map<View, Fragment> fragments) {
        for (Fragment fragment : manager.getFragments()) {
            // Only visible fragments that have a view are mapped, and only their children are
            // searched, so the fragments of hidden tabs never label any text.
            if (fragment.isVisible() && fragment.getView() != null) {
                fragments.put(fragment.getView(), fragment);
                collect(fragment.getChildFragmentManager(), fragments);
            }
        }
    }

    private static void walk(View view, Map<View, Fragment> fragments, String indent, StringBuilder out) {
        // isShown is false when this view or any of its ancestors is not visible, so a hidden
        // subtree is skipped entirely.
        if (!view.isShown()) {
            return;
        }
        if (fragments.containsKey(view)) {
            out.append(indent).append("-- ").append(fragments.get(view).getClass().getName()).append('\n');
            // indent is a local String, so the extra level applies only to this view's own
            // subtree.
            indent += "  ";
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Text takes precedence over the hint; the hint is printed, in brackets, only when the
            // text is empty.
            if (text.getText().length() > 0) {
                out.append(indent).append(text.getText()).append('\n');
            } else if (text.getHint() != null && text.getHint().length() > 0) {
                out.append(indent).append('[').append(text.getHint()).append("]\n");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                walk(((ViewGroup) view).getChildAt(i), fragments, indent, out);
            }
        }
    }
}
