/*
 * Callback that receives an Activity instance through its single method.
 */
package app.ads.oaid;

import android.app.Activity;

public interface ActivityConsumer {
    void onActivity(Activity activity);
}
