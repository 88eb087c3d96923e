/*
 * Tracks whether the app is in the background and pushes that state to every registered ad
 * session. init must run before startMonitoring, which registers a screen broadcast receiver on
 * the stored context, marks the monitor registered and sends the current state at once.
 * setBackground changes the flag, and only while the monitor is registered does a change resend
 * the state to the sessions and toggle the listener's volume monitoring. Shared state lives in the
 * static instance's public fields, which SessionTracker also resets directly when stopping.
 */
package app.ad.session.tracking;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;

import com.iab.omid.library.mintegral.publisher.AdSessionStatePublisher;

import app.ad.video.AdSession;

/**
 * The {@link AppStateMonitor} class monitors the foreground/background state shifts of the application.
 */
@SuppressWarnings("WeakerAccess")
public class AppStateMonitor {

    /**
     * The {@link Listener} is notified when the application experiences a state change.
     */
    public interface Listener {

    }

    @SuppressLint("StaticFieldLeak")
    public static AppStateMonitor instance = new AppStateMonitor();

    public BroadcastReceiver screenReceiver;

    /**
     * Set by startMonitoring and cleared by SessionTracker.stop; while it is false, setBackground
     * updates the flag silently.
     */
    public boolean registered;

    public Listener listener;

    public Context context;

    public boolean background;

    public void init(@NonNull final Context applicationContext) {
        this.context = applicationContext.getApplicationContext();
    }

    public void startMonitoring() {
        screenReceiver = new ScreenReceiver(this);
        final IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        // Uses the context stored by init; if init was never called, context is null and this
        // throws a NullPointerException.
        context.registerReceiver(screenReceiver, filter);
        registered = true;
        updateSessionStates();
    }
    public final void updateSessionStates() {
        final boolean appInForeground = !background;
        for (final AdSession session : SessionRegistry.instance.getSessions()) {
            final AdSessionStatePublisher publisher = session.publisher;
            // skip publishers whose reference has been cleared
            if (publisher.a.get() != null) {
                // For example, background false gives appInForeground true and the string
                // "foregrounded"; background true gives "backgrounded".
                final String state = appInForeground ? "foregrounded" : "backgrounded";
                JsBridge.instance.call(publisher.e(), "setState", state);
            }
        }
    }

    public boolean isForeground() {
        return !background;
    }

    public static void setBackground(final AppStateMonitor appStateMonitor, final boolean background) {
        // An equal value returns early, so repeating the same state sends nothing to the sessions
        // or the listener.
        if (appStateMonitor.background != background) {
            appStateMonitor.background = background;
            if(appStateMonitor.registered){
                appStateMonitor.updateSessionStates();
                Listener listener = appStateMonitor.listener;
                // The listener is cast to SessionTracker, which sets itself here in start. Any
                // other Listener would fail the cast.
                if(listener != null){
                    ((SessionTracker) listener).setActive(appStateMonitor.isForeground());
                }
            }
        }
    }
}
