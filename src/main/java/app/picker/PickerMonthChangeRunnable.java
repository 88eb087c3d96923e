package app.picker;

import utils.CustomDatePicker;

/**
 * Posted by PickerYearListener with a 100 ms delay to call monthChange.
 */
public class PickerMonthChangeRunnable implements Runnable {
    public final CustomDatePicker picker;

    public PickerMonthChangeRunnable(CustomDatePicker picker) {
        this.picker = picker;
    }

    @Override
    public void run() {
        CustomDatePicker.monthChange(picker);
    }
}
