/*
 * One instance can serve several views; every click finishes the same activity, which it holds as
 * long as it lives.
 */
package sdk.ads.core.callback;

import android.app.Activity;
import android.view.View;

/**
 * Closes the page it was built with.
 */
public class BackClickListener implements View.OnClickListener {
    public final Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
