/*
 * Writes a picked hour, 24-hour based, into the picker's selectedCalendar, then calls
 * CustomDatePicker.hourChange with the picker.
 */
package app.picker;

import java.util.Calendar;

import utils.CustomDatePicker;
import utils.DatePickerView;

public class PickerHourListener implements DatePickerView.OnSelectListener {
    public final CustomDatePicker picker;

    public PickerHourListener(CustomDatePicker picker) {
        this.picker = picker;
    }

    @Override
    public void onItemSelected(String text) {
        // HOUR_OF_DAY takes 0–23. Non-numeric text throws NumberFormatException.
        picker.selectedCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(text));
        CustomDatePicker.hourChange(picker);
    }
}
