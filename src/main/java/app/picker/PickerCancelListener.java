/*
 * Closes the date picker's dialog when cancel is clicked, without calling the picker's
 * date-selected listener.
 */
package app.picker;

import android.view.View;

import utils.CustomDatePicker;

public class PickerCancelListener implements View.OnClickListener {
    public final CustomDatePicker picker;

    public PickerCancelListener(CustomDatePicker picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        picker.dialog.dismiss();
    }
}
