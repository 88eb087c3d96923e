/*
 * Forwards a tap on the add slot to requestPermissionAndPick on the adapter's WriteActivity.
 */
package lorrelia.create;

import android.view.View;

public class WriteAddListener implements View.OnClickListener {
    public final WriteAdapter adapter;

    public WriteAddListener(WriteAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.requestPermissionAndPick();
    }
}
