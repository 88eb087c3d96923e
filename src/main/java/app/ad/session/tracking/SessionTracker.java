/*
 * Starts and stops app-state, volume and system-settings monitoring as one unit through a lazily
 * created singleton. start makes the tracker the AppStateMonitor listener, begins screen
 * monitoring, starts volume monitoring only while the app is in the foreground, and registers the
 * settings observer. Later foreground and background shifts reach setActive. stop undoes these
 * steps and resets the monitor's flags. settingsObserver is not assigned here, so it must be set
 * before start or stop is called.
 */
package app.ad.session.tracking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.provider.Settings;

import app.ad.state.ContextProvider;
import app.ad.state.ScreenStateListener;
import app.ad.state.SessionFactory;
import app.ad.state.SettingsObserver;
import app.ad.volume.TaskRemover;
import app.ad.volume.VolumeMonitor;

/**
 * The {@link SessionTracker} class starts and stops the monitoring of the app state, the volume
 * and the system settings.
 */

public class SessionTracker implements ScreenStateListener, AppStateMonitor.Listener {

    public static SessionTracker instance;
    public final ContextProvider stateProvider;
    public final SessionFactory sessionFactory;
    public float volume = 0.0F;
    public SessionRegistry sessionRegistry;
    public SettingsObserver settingsObserver;

    public SessionTracker(ContextProvider contextProvider, SessionFactory sessionFactory) {
        this.stateProvider = contextProvider;
        this.sessionFactory = sessionFactory;
    }

    public static SessionTracker getInstance() {
        if (instance == null) {
            SessionFactory sessionFactory = new SessionFactory();
            ContextProvider contextProvider = new ContextProvider();
            instance = new SessionTracker(contextProvider, sessionFactory);
        }
        return instance;
    }

    /**
     * Called from AppStateMonitor.setBackground with the new foreground value, so volume
     * monitoring runs only while the app is foregrounded.
     */
    public void setActive(final boolean active) {
        if (active) {
            VolumeMonitor.instance.start();
        } else {
            VolumeMonitor.instance.stop();
        }
    }

    public void stop() {
        VolumeMonitor.instance.stop();
        VolumeMonitor.instance.tasks.clear();
        VolumeMonitor.handler.post(new TaskRemover(VolumeMonitor.instance));
        AppStateMonitor appStateMonitor = AppStateMonitor.instance;
        Context context = appStateMonitor.context;
        if (context != null) {
            BroadcastReceiver receiver = appStateMonitor.screenReceiver;
            if (receiver != null) {
                context.unregisterReceiver(receiver);
                appStateMonitor.screenReceiver = null;
            }
        }
        // Resetting registered and listener means any later background change only updates the
        // flag and notifies nobody until start runs again.
        appStateMonitor.registered = false;
        appStateMonitor.background = false;
        appStateMonitor.listener = null;
        settingsObserver.context.getContentResolver().unregisterContentObserver(settingsObserver);
    }

    public void start() {
        // Set before startMonitoring sets registered, so as soon as setBackground begins
        // notifying, the notification already reaches this tracker.
        AppStateMonitor.instance.listener = this;
        AppStateMonitor.instance.startMonitoring();
        if (!AppStateMonitor.instance.background) {
            VolumeMonitor.instance.start();
        }
        settingsObserver.lastValue = settingsObserver.readValue();
        settingsObserver.refresh();
        // The second argument is true, so changes under any URI below Settings.System.CONTENT_URI
        // also reach the observer, not just that exact URI.
        settingsObserver.context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, settingsObserver);
    }

}
