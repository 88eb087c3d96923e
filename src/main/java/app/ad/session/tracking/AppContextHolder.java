/*
 * Holds one shared application Context in a static instance; setContext stores the argument's
 * application context rather than the argument itself, and a null argument clears it.
 */
package app.ad.session.tracking;

import android.annotation.SuppressLint;
import android.content.Context;

@SuppressWarnings("WeakerAccess")
public class AppContextHolder {

    @SuppressLint("StaticFieldLeak")
    public static AppContextHolder instance = new AppContextHolder();

    public Context context;

    public Context getContext() {
        return context;
    }

    public void setContext(final Context context) {
        this.context = context != null ? context.getApplicationContext() : null;
    }
}
