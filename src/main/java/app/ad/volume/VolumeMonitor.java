/*
 * One shared instance drives a repeating tick on the main-thread handler. start posts the first
 * tick only once, each tick reposts itself while started holds, and stop clears the flag and the
 * queued tick.
 */
package app.ad.volume;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * Runs its tasks on the main looper every 200 ms while started (while the app is in the
 * foreground).
 */
public class VolumeMonitor {
    public static VolumeMonitor instance = new VolumeMonitor();
    public static Handler handler = new Handler(Looper.getMainLooper());

    public final ArrayList<Runnable> tasks = new ArrayList<>();
    public boolean started;

    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Iterates over a copy, so a task may add or remove tasks without a
            // ConcurrentModificationException.
            for (Runnable task : new ArrayList<>(tasks)) {
                task.run();
            }
            if (started) {
                handler.postDelayed(this, 200);
            }
        }
    };

    public void start() {
        if (!started) {
            started = true;
            handler.postDelayed(tick, 200);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(tick);
    }
}
