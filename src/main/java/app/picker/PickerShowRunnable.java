/*
 * Runnable that calls CustomDatePicker.hourChange for its picker when the runnable is executed.
 */
package app.picker;

import utils.CustomDatePicker;

public class PickerShowRunnable implements Runnable {
    public final CustomDatePicker picker;

    public PickerShowRunnable(CustomDatePicker picker) {
        this.picker = picker;
    }

    @Override
    public void run() {
        CustomDatePicker.hourChange(picker);
    }
}
