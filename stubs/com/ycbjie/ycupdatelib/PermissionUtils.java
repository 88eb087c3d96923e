// Stand-in for YCUpdateLib's PermissionUtils (names as the library's build has them): checks and asks for runtime permissions through a small activity.
package com.ycbjie.ycupdatelib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

public final class PermissionUtils {
    /** The application context the checks and requests run on. */
    public static Context i;
    private static PermissionUtils asking;

    private final String[] permissions;
    /** The answer to the request. */
    public a_2 a;

    /** The answer to a permission request: onGranted when all are granted, else a(). */
    public interface a_2 {
        void onGranted();

        void a();
    }

    public PermissionUtils(String[] permissions) {
        this.permissions = permissions;
    }

    /** Takes the application context from the activity. */
    public static void a(Activity activity) {
        i = activity.getApplicationContext();
    }

    /** Whether all the permissions are granted. */
    public static boolean a(String[] permissions) {
        for (String permission : permissions) {
            if (i.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Asks for the permissions; the answer goes to the callback a. */
    public void a() {
        asking = this;
        i.startActivity(new Intent(i, PermissionActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Opens the system settings page of this app. */
    public static void c() {
        i.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + i.getPackageName()))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Shows the system permission request and hands its answer to the asking PermissionUtils. */
    public static class PermissionActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestPermissions(asking.permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            PermissionUtils request = asking;
            asking = null;
            finish();
            if (PermissionUtils.a(request.permissions)) {
                request.a.onGranted();
            } else {
                request.a.a();
            }
        }
    }
}
