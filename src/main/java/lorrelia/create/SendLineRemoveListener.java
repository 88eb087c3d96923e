/*
 * Removes the tapped cell's entry from the activity's imagePaths list and then redraws the grid.
 */
package lorrelia.create;

import android.view.View;

import com.torvelio.base.widgets.ViewHolder;

public class SendLineRemoveListener implements View.OnClickListener {
    public final SendLineAdapter adapter;
    public final ViewHolder holder;

    public SendLineRemoveListener(SendLineAdapter adapter, ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * The index comes from the holder at tap time, and notifyDataSetChanged rebinds every cell
     * once the entry is gone.
     */
    @Override
    public void onClick(View v) {
        //移除图片
        adapter.activity.imagePaths.remove(holder.getPosition());
        //刷新
        adapter.notifyDataSetChanged();
    }
}
