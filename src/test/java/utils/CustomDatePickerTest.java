/*
 * Checks CustomDatePicker and its DatePickerView wheels from outside, setting the start, end and
 * list fields that the page using it sets, then driving the wheels through the app.picker
 * listeners. Picking a year or month rebuilds the lower lists within the start and end bounds, and
 * the test idles before reading the days, as those are read only after a wait. Confirming reports
 * the picked date as "yyyy-MM-dd HH:mm". The last two tests cover a wheel drawn with no data and a
 * looping wheel of only two items.
 */
package utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import com.veldevia.lorrelia.Jobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import app.picker.PickerDayListener;
import app.picker.PickerMonthListener;
import app.picker.PickerYearListener;

/** The date picker keeps its wheels inside the start and end dates and reports the date picked. */
@RunWith(RobolectricTestRunner.class)
public class CustomDatePickerTest {

    @Test
    public void wheelsFollowTheRangeAndConfirmReportsThePickedDate() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        final String[] picked = new String[1];
        // Month 13 and day 40 cannot be parsed, so the picker reports itself not initialized.
        assertFalse(new CustomDatePicker(activity, date -> { }, "2020-13-40 08:30", "2021-02-10 18:00", "").initialized);
        CustomDatePicker picker = new CustomDatePicker(activity, date -> picked[0] = date,
                "2020-11-20 08:30", "2021-02-10 18:00", "日期选择");
        assertTrue(picker.initialized);
        // What the page does with the picker (WriteActivity: initView and btn_select_time).
        picker.startYear = picker.startCalendar.get(Calendar.YEAR);
        picker.startMonth = picker.startCalendar.get(Calendar.MONTH) + 1;
        picker.startDay = picker.startCalendar.get(Calendar.DAY_OF_MONTH);
        picker.endYear = picker.endCalendar.get(Calendar.YEAR);
        picker.endMonth = picker.endCalendar.get(Calendar.MONTH) + 1;
        picker.endDay = picker.endCalendar.get(Calendar.DAY_OF_MONTH);
        // The end hour is set to 18 by hand; the rest of the bounds are copied from the parsed
        // calendars.
        picker.endHour = 18;
        emptyLists(picker);
        picker.selectedCalendar.setTime(picker.startCalendar.getTime());
        for (DatePickerView wheel : Arrays.asList(picker.yearPicker, picker.monthPicker, picker.dayPicker,
                picker.hourPicker, picker.minutePicker)) {
            wheel.setIsLoop(false);
        }
        picker.dialog.show();

        new PickerYearListener(picker).onItemSelected("2020");
        // 2020 runs from the start month: November and December; 2021 ends at the end month:
        // January and February.
        assertEquals(Arrays.asList(11, 12), numbers(picker.months));
        new PickerYearListener(picker).onItemSelected("2021");
        assertEquals(Arrays.asList(1, 2), numbers(picker.months));
        Jobs.idleFor(1);
        // After 2021 is chosen the month is January, with all 31 days.
        assertEquals(31, picker.days.size());

        new PickerMonthListener(picker).onItemSelected("2");
        Jobs.idleFor(1);
        // February stops at the end day: days 1 to 10; the 1st is not an end day, so all 24 hours
        // stay.
        assertEquals(10, picker.days.size());
        assertEquals(24, picker.hours.size());
        picker.confirmView.performClick();
        // The confirmed date is 1 February, at hour and minute 0.
        assertEquals("2021-02-01 00:00", picked[0]);

        // opened again: the 31st, then a year whose first month has 30 days: the month shown is the
        // month picked
        picker.dialog.show();
        new PickerMonthListener(picker).onItemSelected("1");
        Jobs.idleFor(1);
        new PickerDayListener(picker).onItemSelected("31");
        new PickerYearListener(picker).onItemSelected("2020");
        Jobs.idleFor(1);
        // Back in 2020 the month is November, which runs from the start day 20 to its 30th: 11
        // days.
        assertEquals(11, picker.days.size());
        picker.confirmView.performClick();
        // The 31st does not exist in November, so the date reported is the start day.
        assertEquals("2020-11-20 00:00", picked[0]);
    }

    @Test
    public void aRangeWithinOneHourOffersNothingPastItsEnd() {
        CustomDatePicker picker = new CustomDatePicker(Robolectric.setupActivity(Activity.class), date -> { },
                "2021-02-10 08:10", "2021-02-10 08:40", "");
        picker.startYear = picker.endYear = 2021;
        picker.startMonth = picker.endMonth = 2;
        picker.startDay = picker.endDay = 10;
        picker.startHour = picker.endHour = 8;
        picker.startMinute = 10;
        picker.endMinute = 40;
        emptyLists(picker);
        picker.selectedCalendar.setTime(picker.startCalendar.getTime());
        picker.dialog.show();

        picker.setSelectedTime("2021-02-10 08:10");
        assertEquals(Arrays.asList(2), numbers(picker.months));
        assertEquals(Arrays.asList(10), numbers(picker.days));
        assertEquals(Arrays.asList(8), numbers(picker.hours));
        // Start and end share the hour, so the minutes are 10 to 40 inclusive: 31 of them.
        assertEquals(31, picker.minutes.size());
        new PickerMonthListener(picker).onItemSelected("2");
        Jobs.idleFor(1);
        // Picking the same month again keeps the single day and hour and the 31 minutes.
        assertEquals(Arrays.asList(10), numbers(picker.days));
        assertEquals(Arrays.asList(8), numbers(picker.hours));
        assertEquals(31, picker.minutes.size());
    }

    /** The wheels' lists, empty, as the page makes them before the picker fills them. */
    private static void emptyLists(CustomDatePicker picker) {
        picker.years = new ArrayList<>();
        picker.months = new ArrayList<>();
        picker.days = new ArrayList<>();
        picker.hours = new ArrayList<>();
        picker.minutes = new ArrayList<>();
    }

    @Test
    public void aWheelDrawnBeforeItsDataDrawsNothing() {
        DatePickerView wheel = new DatePickerView(Robolectric.setupActivity(Activity.class), null);
        wheel.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        wheel.layout(0, 0, 200, 300);
        // No assertion: the test passes as long as drawing a wheel with no items does not throw.
        wheel.draw(new Canvas(Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void loopingWheelOfTwoTurnsUpwardsToo() {
        DatePickerView wheel = new DatePickerView(Robolectric.setupActivity(Activity.class), null);
        wheel.setData(new ArrayList<>(Arrays.asList("1", "2")));
        wheel.setSelected(0);
        assertEquals("1", wheel.items.get(wheel.selectedIndex));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 100, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 40, 0));
        // A drag 60 pixels upward, from y 100 to y 40, moves the selection from "1" to "2" even
        // though only two items loop.
        assertEquals("2", wheel.items.get(wheel.selectedIndex));
    }

    private static ArrayList<Integer> numbers(ArrayList<String> texts) {
        ArrayList<Integer> numbers = new ArrayList<>();
        for (String text : texts) {
            numbers.add(Integer.parseInt(text));
        }
        return numbers;
    }
}
