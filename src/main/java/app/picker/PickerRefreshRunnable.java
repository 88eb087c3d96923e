/*
 * Runnable that calls CustomDatePicker.monthChange for its picker when the runnable is executed.
 */
package app.picker;

import utils.CustomDatePicker;

public class PickerRefreshRunnable implements Runnable {
    public final CustomDatePicker picker;

    public PickerRefreshRunnable(CustomDatePicker picker) {
        this.picker = picker;
    }

    @Override
    public void run() {
        CustomDatePicker.monthChange(picker);
    }
}
