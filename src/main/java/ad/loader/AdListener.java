/*
 * Abstract listener that requires an error handler; view clicks default to doing nothing.
 */
package ad.loader;

import android.view.View;

public abstract class AdListener {
    public abstract void onError(String code, String message);

    public void onViewClick(View view) {
    }
}
