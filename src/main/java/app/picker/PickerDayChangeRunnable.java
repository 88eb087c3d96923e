package app.picker;

import utils.CustomDatePicker;

/**
 * When run, calls CustomDatePicker.dayChange for the picker it holds.
 */
public class PickerDayChangeRunnable implements Runnable {
    public final CustomDatePicker picker;

    public PickerDayChangeRunnable(CustomDatePicker picker) {
        this.picker = picker;
    }

    @Override
    public void run() {
        CustomDatePicker.dayChange(picker);
    }
}
