package app.picker;

import app.common.util.text.TextHelper;

import java.util.Calendar;

import utils.CustomDatePicker;
import utils.DatePickerView;

public class PickerYearListener implements DatePickerView.OnSelectListener {
    public final CustomDatePicker picker;

    public PickerYearListener(CustomDatePicker picker) {
        this.picker = picker;
    }

    @Override
    public void onItemSelected(String text) {
        // As in PickerMonthListener, the day is set to 1 first so a day such as 31 cannot roll the
        // first listed month into the next one.
        picker.selectedCalendar.set(Calendar.DAY_OF_MONTH, 1);
        picker.selectedCalendar.set(Calendar.YEAR, Integer.parseInt(text));
        // The month list is rebuilt for the chosen year: from startMonth in startYear, up to endMonth
        // in endYear, otherwise 1 to 12.
        picker.months.clear();
        int currentYear = picker.selectedCalendar.get(Calendar.YEAR);
        //重新设置月份
        if (currentYear == picker.startYear) {
            for (int i = picker.startMonth; i <= 12; i = TextHelper.stepValue(picker, i, picker.months, i, 1)) {
            }
        } else if (currentYear == picker.endYear) {
            for (int i = 1; i <= picker.endMonth; i = TextHelper.stepValue(picker, i, picker.months, i, 1)) {
            }
        } else {
            for (int i = 1; i <= 12; i = TextHelper.stepValue(picker, i, picker.months, i, 1)) {
            }
        }
        //修正月份为第一个
        picker.selectedCalendar.set(Calendar.MONTH, Integer.parseInt(picker.months.get(0)) - 1);
        // The list holds one-based month strings; the calendar month above is set to the first
        // entry minus 1, matching selection index 0.
        picker.monthPicker.setData(picker.months);
        picker.monthPicker.setSelected(0);
        picker.animatePulse(picker.monthPicker);
        // monthChange runs through PickerRefreshRunnable 100 ms later instead of immediately.
        picker.monthPicker.postDelayed(new PickerRefreshRunnable(picker), 100);
    }
}
