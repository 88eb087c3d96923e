/*
 * Click handler that reports a fixed row position to the TypeAdapter's ProgressListener, read from
 * the adapter at click time.
 */
package ad.loader.view;

import android.view.View;

public class PositionClickListener implements View.OnClickListener {
    public final TypeAdapter adapter;
    public final int position;
    public PositionClickListener(TypeAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        adapter.listener.onProgress(position);
    }
}
