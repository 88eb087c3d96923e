/*
 * Forwards a tap on the add slot to requestPermissionThenOpenGallery on the adapter's
 * AddImgActivity.
 */
package lorrelia.create;

import android.view.View;

public class AddImgAddListener implements View.OnClickListener {
    public final AddImgAdapter adapter;

    public AddImgAddListener(AddImgAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.requestPermissionThenOpenGallery();
    }
}
