package com.veldevia.lorrelia.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import ad.loader.AdJobs;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the Mine tab's job tests share: the seed user logged in, waiting for the server, the next screen, texts and toasts. */
final class MineJobs {

    static final String TOKEN = "seed-token-13800000001";
    static final String PHONE = "13800000001";

    private MineJobs() {
    }

    /** Saves the seed user's login as LoginActivity does after a password login. */
    static void logIn() {
        RuntimeEnvironment.getApplication().getSharedPreferences("share_data", Context.MODE_PRIVATE).edit()
                .putString("LOGINTOKEN", TOKEN).putString("GUARDID", "1").putString("PHONE", PHONE)
                .putString("NAME", "旅行者").putString("INVITECODE", "TRAVEL01")
                .putString("INVITEURL", "https://api.app-server.example/invite/TRAVEL01").commit();
    }

    /** Idles the main looper while the server answers, until done holds. */
    static void waitFor(BooleanSupplier done) {
        AdJobs.waitFor(done);
    }

    /** Waits until the view with that id shows the text. */
    static void waitForText(Activity activity, int id, String text) {
        waitFor(() -> text.equals(text(activity, id)));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown view under root whose text is words, or null. */
    static View find(View root, String words) {
        if (root instanceof TextView && root.isShown() && words.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), words);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the view whose text is words in the dialog that shows it. */
    static void clickInDialog(String words) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View found = dialog.isShowing() ? find(dialog.getWindow().getDecorView(), words) : null;
            if (found != null) {
                click(found);
                return;
            }
        }
        throw new AssertionError("no dialog shows " + words);
    }

    /** Waits for a toast with that text. */
    static void waitForToast(String text) {
        waitFor(() -> ShadowToast.showedToast(text));
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Starts, as the system would, the screen that from opened last; it must be of that type. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
