// The shared helper of the ad network stand-ins in stubs/: the plain placeholder that they show in place of an ad, and their load answer.
package adstub;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class Placeholder {
    /** How long a splash counts down and a video plays. */
    static final long COUNTDOWN_MS = 5000;

    public static void post(Runnable task, long delayMs) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMs);
    }

    /** Answers a load at once on the main looper: empty (which makes the SDK's error) for an empty id, else loaded. */
    public static void load(String id, Runnable empty, Runnable loaded) {
        post(() -> {
            if (TextUtils.isEmpty(id)) empty.run();
            else loaded.run();
        }, 0);
    }

    /**
     * A view that names the ad. When it first comes into a window, shown runs, and ended (when
     * given) runs COUNTDOWN_MS later if the view is still in a window then. A tap runs click; the close
     * control, there only when close is given, runs close.
     */
    public static FrameLayout view(Context context, String words, Runnable shown, Runnable click, Runnable ended, Runnable close) {
        FrameLayout frame = new FrameLayout(context);
        TextView text = new TextView(context);
        text.setText(words);
        text.setGravity(Gravity.CENTER);
        text.setPadding(40, 60, 40, 60);
        text.setBackgroundColor(0xFFE0E0E0);
        text.setTextColor(0xFF202020);
        text.setOnClickListener(v -> click.run());
        frame.addView(text, new FrameLayout.LayoutParams(-1, -1));
        if (close != null) {
            TextView control = new TextView(context);
            control.setText("Close");
            control.setPadding(24, 12, 24, 12);
            control.setTextColor(0xFF202020);
            control.setOnClickListener(v -> close.run());
            frame.addView(control, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        }
        frame.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            boolean seen;

            @Override
            public void onViewAttachedToWindow(View v) {
                if (seen) return;
                seen = true;
                post(shown, 0);
                if (ended != null) post(() -> {
                    if (frame.isAttachedToWindow()) ended.run();
                }, COUNTDOWN_MS);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return frame;
    }

    /** Shows the placeholder in a plain dialog that only its close control dismisses, before close runs. */
    public static void dialog(Context context, String words, Runnable shown, Runnable click, Runnable ended, Runnable close) {
        Dialog dialog = new Dialog(context);
        dialog.setCancelable(false);
        dialog.setContentView(view(context, words, shown, click, ended, () -> {
            dialog.dismiss();
            close.run();
        }));
        dialog.show();
    }

    public static void remove(View view) {
        // A list's rows belong to its adapter: a feed ad there only goes blank.
        if (view != null && view.getParent() instanceof AdapterView) view.setVisibility(View.GONE);
        else if (view != null && view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
    }
}
