/*
 * Switches the given AppStateMonitor between background and foreground as screen broadcasts
 * arrive. It only acts on the actions it was registered for.
 */
package app.ad.session.tracking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Puts the app in the background while the screen is off and back in the foreground once the user
 * is present again.
 */
public class ScreenReceiver extends BroadcastReceiver {
    public final AppStateMonitor monitor;

    public ScreenReceiver(AppStateMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            AppStateMonitor.setBackground(monitor, true);
        } else if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
            // Screen-on alone changes nothing. The foreground returns only on ACTION_USER_PRESENT,
            // and any other action is ignored.
            AppStateMonitor.setBackground(monitor, false);
        }
    }
}
