/*
 * Writes a picked minute into the picker's selectedCalendar.
 */
package app.picker;

import java.util.Calendar;

import utils.CustomDatePicker;
import utils.DatePickerView;

public class PickerMinuteListener implements DatePickerView.OnSelectListener {
    public final CustomDatePicker picker;

    public PickerMinuteListener(CustomDatePicker picker) {
        this.picker = picker;
    }

    @Override
    public void onItemSelected(String text) {
        // Only this field changes; unlike the day and hour listeners, no follow-up change method
        // runs.
        picker.selectedCalendar.set(Calendar.MINUTE, Integer.parseInt(text));
    }
}
