/*
 * Writes a picked day into the picker's shared selectedCalendar, then calls
 * CustomDatePicker.dayChange with the picker.
 */
package app.picker;

import java.util.Calendar;

import utils.CustomDatePicker;
import utils.DatePickerView;

public class PickerDayListener implements DatePickerView.OnSelectListener {
    public final CustomDatePicker picker;

    public PickerDayListener(CustomDatePicker picker) {
        this.picker = picker;
    }

    @Override
    public void onItemSelected(String text) {
        // Text must be a plain integer, or parseInt throws NumberFormatException.
        picker.selectedCalendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(text));
        CustomDatePicker.dayChange(picker);
    }
}
