/*
 * Writes a picked month into selectedCalendar, then calls CustomDatePicker.monthChange with the
 * picker.
 */
package app.picker;

import java.util.Calendar;

import utils.CustomDatePicker;
import utils.DatePickerView;

public class PickerMonthListener implements DatePickerView.OnSelectListener {
    public final CustomDatePicker picker;

    public PickerMonthListener(CustomDatePicker picker) {
        this.picker = picker;
    }

    @Override
    public void onItemSelected(String text) {
        // Day is set to 1 first so that a day of 31, with February picked, cannot roll over into
        // March.
        picker.selectedCalendar.set(Calendar.DAY_OF_MONTH, 1);
        // The list text is 1-based; Calendar.MONTH is 0-based.
        picker.selectedCalendar.set(Calendar.MONTH, Integer.parseInt(text) - 1);
        CustomDatePicker.monthChange(picker);
    }
}
