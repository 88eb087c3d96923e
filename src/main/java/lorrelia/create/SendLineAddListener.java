/*
 * Forwards a tap on the add slot to checkPermissionAndOpenSelector on the adapter's
 * SendLineActivity.
 */
package lorrelia.create;

import android.view.View;

public class SendLineAddListener implements View.OnClickListener {
    public final SendLineAdapter adapter;

    public SendLineAddListener(SendLineAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.checkPermissionAndOpenSelector();
    }
}
