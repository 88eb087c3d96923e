/*
 * On confirm, formats the picker's selected calendar, hands the text to its listener, then closes
 * the dialog.
 */
package app.picker;

import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Locale;

import utils.CustomDatePicker;

public class PickerConfirmListener implements View.OnClickListener {
    public final CustomDatePicker picker;

    public PickerConfirmListener(CustomDatePicker picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {

        // Minute precision: seconds and milliseconds in the calendar are dropped from the output.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

        picker.listener.onDateSelected(format.format(picker.selectedCalendar.getTime()));
        picker.dialog.dismiss();


    }
}
