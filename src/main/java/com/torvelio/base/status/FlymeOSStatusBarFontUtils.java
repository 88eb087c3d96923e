// Stand-in for ImmersionBar 2.x's Flyme status bar icon helper.
package com.torvelio.base.status;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import java.lang.reflect.Field;

/**
 * Dark or light status bar icons: through the system flag where it exists, else through the
 * Flyme (Meizu) window flag.
 */
public class FlymeOSStatusBarFontUtils {

    public static void setStatusBarDarkIcon(Activity activity, boolean dark) {
        // On API 23 and up the system light-status-bar flag is enough, so the return skips the
        // reflective path below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            int flags = decorView.getSystemUiVisibility();
            // Only this one bit is set or cleared, and the other system UI flags already on the
            // decor view are kept. The light-status-bar flag gives dark icons, so dark=true sets
            // it.
            flags = dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(flags);
            return;
        }
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        try {
            // Both fields are looked up by name through reflection. Where either is absent,
            // getDeclaredField throws and the catch leaves the window unchanged.
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // getInt(null) reads the flag as a static field, while meizuFlags is read from this
            // window's own attributes.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            meizuFlags.setInt(lp, dark ? value | bit : value & ~bit);
            // The changed attributes take effect once they are passed back to the window.
            activity.getWindow().setAttributes(lp);
        } catch (Exception e) {
            // Not Flyme: the status bar icons cannot be changed here.
        }
    }
}
