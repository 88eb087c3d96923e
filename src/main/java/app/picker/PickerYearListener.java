package app.picker;

import f.c.a.a.a_2;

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
        picker.selectedCalendar.set(Calendar.YEAR, Integer.parseInt(text));
        // The month list is rebuilt for the chosen year: from minMonth in minYear, up to maxMonth
        // in maxYear, otherwise 1 to 12.
        picker.monthList.clear();
        int currentYear = picker.selectedCalendar.get(Calendar.YEAR);
        //重新设置月份
        if (currentYear == picker.minYear) {
            for (int i = picker.minMonth; i <= 12; i = a_2.a(picker, i, picker.monthList, i, 1)) {
            }
        } else if (currentYear == picker.maxYear) {
            for (int i = 1; i <= picker.maxMonth; i = a_2.a(picker, i, picker.monthList, i, 1)) {
            }
        } else {
            for (int i = 1; i <= 12; i = a_2.a(picker, i, picker.monthList, i, 1)) {
            }
        }
        //修正月份为第一个
        picker.selectedCalendar.set(Calendar.MONTH, Integer.parseInt(picker.monthList.get(0)) - 1);
        // The list holds one-based month strings; the calendar month above is set to the first
        // entry minus 1, matching selection index 0.
        picker.monthPicker.setData(picker.monthList);
        picker.monthPicker.setSelected(0);
        picker.animatePulse(picker.monthPicker);
        // monthChange runs through PickerRefreshRunnable 100 ms later instead of immediately.
        picker.monthPicker.postDelayed(new PickerRefreshRunnable(picker), 100);
    }
}
