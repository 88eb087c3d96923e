/*
 * Runnable that calls CustomDatePicker.dayChange for its picker when the runnable is executed.
 */
package app.picker;

import utils.CustomDatePicker;

public class PickerLoadRunnable implements Runnable {
    public final CustomDatePicker picker;

    public PickerLoadRunnable(CustomDatePicker picker) {
        this.picker = picker;
    }

    @Override
    public void run() {
        CustomDatePicker.dayChange(picker);
    }
}
