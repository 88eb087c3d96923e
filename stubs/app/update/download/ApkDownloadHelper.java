// Stand-in for YCUpdateLib's download settings (the library's APK folder and name): where the update APK is saved, and clearing the old one.
package app.update.download;

import android.os.Environment;

import java.io.File;

public final class ApkDownloadHelper {
    /** The folder, under external storage, that the APK is saved in. */
    public static String savePath;
    public static String fileName;

    public static File apkFile(String name) {
        return new File(new File(Environment.getExternalStorageDirectory(), savePath), name);
    }

    /** Deletes the APK an earlier update saved. */
    public static void deleteOlderVersion() {
        apkFile(fileName).delete();
    }
}
