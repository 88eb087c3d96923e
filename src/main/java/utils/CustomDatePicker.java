/*
 * Builds a centred dialog with five scrolling columns (year, month, day, hour, minute) for picking
 * a time between a start bound and an end bound, both given as "yyyy-MM-dd HH:mm" text. The
 * constructor checks both bounds, parses them into startCalendar and endCalendar, inflates the
 * dialog and binds its views. setSelectedTime then fills the columns from the top down, because
 * each column's range depends on the values already chosen above it. The static monthChange,
 * dayChange and hourChange methods each rebuild one lower column from selectedCalendar, which is
 * the shared record of the current pick. The scrollUnits bitmask decides whether the hour and
 * minute columns are rebuilt and whether they can scroll.
 */
package utils;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.torvelio.base.R;
import com.torvelio.base.utils.StringUtils;

import app.picker.PickerCancelListener;
import app.picker.PickerConfirmListener;
import app.picker.PickerLoadRunnable;
import app.picker.PickerShowRunnable;

import app.common.util.text.TextHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * ClassName:CustomDatePicker
 * PackageName:utils
 * <p>
 * Function: 时间选择器 可设置起止范围
 */

public class CustomDatePicker {
    public Context context;//上下文

    public Dialog dialog;//弹窗加载框
    public TextView titleView, cancelView, confirmView;// 三部分 title 取消 确定
    public TextView dayUnitView,hourUnitView,minuteUnitView;// 日    时    分

    public DatePickerView yearPicker;// 年
    public DatePickerView monthPicker;// 月
    public DatePickerView dayPicker;// 日
    public DatePickerView hourPicker;// 时
    public DatePickerView minutePicker;// 分

    /**
     * Holds the value being picked. Every rebuild reads its higher fields to choose a range, then
     * writes the chosen entry of the rebuilt column back into it.
     */
    public Calendar selectedCalendar;//当前选中的日期
    public Calendar startCalendar;//开始日期
    public Calendar endCalendar;//结束日期

    /**
     * False when either bound fails validation. In that case the constructor returns before any
     * calendar or view is created, and setSelectedTime does nothing.
     */
    public boolean initialized;//时间格式是否合法 不合法不处理
    public boolean isYearScrollable, isMonthScrollable, isDayScrollable, isTimeScrollable;
    public boolean spanYear, spanMonth, spanDay, spanHour, spanMinute;// 起止时间跨越的最大单位


    public OnDateSelectListener listener; //时间选择回调

    /**
     * Bitmask of SCROLL_TYPE values. Bit 1 enables the hour column and bit 2 the minute column, so
     * the default 1 + 2 = 3 enables both.
     */
    public int scrollUnits = SCROLL_TYPE.HOUR.value + SCROLL_TYPE.MINUTE.value;//可滚动时间类型默认为小时+分钟

    public String title = "";//弹窗标题

    /**
     * Both bound strings must parse under the strict pattern before anything else is set up. A
     * title that StringUtils.isEmpty rejects leaves the default empty title in place.
     */
    public CustomDatePicker(Context context, OnDateSelectListener listener, String beginDate_str, String endDate_str, String title_str) {
        initialized = false;

        if (!StringUtils.isEmpty(title_str)) {
            title = title_str;// 标题
        }

        // Checked with lenient parsing off, so an impossible field such as month 13 or minute 60
        // fails instead of rolling over into the next unit.
        if (!isValidDateFormat(beginDate_str,"yyyy-MM-dd HH:mm") || !isValidDateFormat(endDate_str,"yyyy-MM-dd HH:mm")) {
            return;//过滤非法格式的时间字符串
        }
        initialized = true;

        this.context = context;// 上下文
        this.listener = listener;// 时间选择回调，自定义
        selectedCalendar = Calendar.getInstance();// 当前选中的日期
        startCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();
        // Same pattern as the check above, but with lenient parsing left on. A failure here is
        // only printed, and the unparsed calendar keeps the current time from
        // Calendar.getInstance.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        try {
            startCalendar.setTime(format.parse(beginDate_str));// 开始日期
            endCalendar.setTime(format.parse(endDate_str));// 结束日期
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (dialog == null) {
            dialog = new Dialog(this.context, R.style.DatePickerDialog);
            // With this off, the back key and taps outside do not close the dialog; only the bound
            // buttons can.
            dialog.setCancelable(false);// 非返回键默认为不可取消
            // Must run before setContentView, because Android refuses window feature requests once
            // content has been set.
            dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE); // 消除自带标题
            dialog.setContentView(R.layout.dialog_date_picker);// 加载布局

            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER);// 位置上下左右居中

            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Example: a 1080-pixel-wide display gives a dialog 864 pixels wide. The height in the
            // layout params is left unchanged.
            lp.width = (int) (dm.widthPixels * 0.8);//宽度80%屏幕宽
            window.setAttributes(lp);

            window.setBackgroundDrawable(ContextCompat.getDrawable(this.context, R.drawable.date_picker_bg));//设置背景drawable
        }

        // These lookups depend on setContentView having run above; findViewById returns null for
        // an id the layout lacks.
        yearPicker = dialog.findViewById(R.id.yearPicker);// 年
        monthPicker = dialog.findViewById(R.id.monthPicker);// 月
        dayPicker = dialog.findViewById(R.id.dayPicker);// 日
        hourPicker = dialog.findViewById(R.id.hourPicker);// 时
        minutePicker = dialog.findViewById(R.id.minutePicker);// 分
        titleView = dialog.findViewById(R.id.tv_dialog_title);// 弹窗标题
        cancelView = dialog.findViewById(R.id.tv_cancel);// 取消
        confirmView = dialog.findViewById(R.id.tv_confirm);// 确定

        hourUnitView = dialog.findViewById(R.id.hour_unit);// 时 单位
        TextView yearUnitView = dialog.findViewById(R.id.year_unit);// 年 单位
        TextView monthUnitView = dialog.findViewById(R.id.month_unit);// 月 单位
        dayUnitView = dialog.findViewById(R.id.day_unit);// 日 单位
        minuteUnitView = dialog.findViewById(R.id.minute_unit);// 分 单位

        titleView.setText(title);// 标题
        // Both listeners receive this picker itself, which gives them access to all of its public
        // state.
        cancelView.setOnClickListener(new PickerCancelListener(this));// 取消按钮
        confirmView.setOnClickListener(new PickerConfirmListener(this));// 确定按钮
    }

    /**
     * 刷新天数
     */
    public static void monthChange(CustomDatePicker picker) {
        // Rebuilds the day column for selectedCalendar's year and month. The start month begins at
        // startDay, the end month stops at endDay, a month that is both does both, and any other
        // month runs from 1 to the calendar's actual maximum.
        picker.days.clear();
        int year = picker.selectedCalendar.get(Calendar.YEAR);
        // Bound fields are 1-based months, while Calendar.MONTH counts from 0.
        int month = picker.selectedCalendar.get(Calendar.MONTH) + 1;
        if (year == picker.startYear && month == picker.startMonth) {
            // The loop body is empty: the current value, the target list and the next value all go
            // through TextHelper.stepValue. Example: starting on the 20th of a 30-day month, with
            // the end in a later month, gives 20 through 30.
            for (int i = picker.startDay; i <= (year == picker.endYear && month == picker.endMonth ? picker.endDay : picker.selectedCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)); i = TextHelper.stepValue(picker, i, picker.days, i, 1)) {
            }
        } else if (year == picker.endYear && month == picker.endMonth) {
            for (int i = 1; i <= picker.endDay; i = TextHelper.stepValue(picker, i, picker.days, i, 1)) {
            }
        } else {
            for (int i = 1; i <= picker.selectedCalendar.getActualMaximum(Calendar.DAY_OF_MONTH); i = TextHelper.stepValue(picker, i, picker.days, i, 1)) {
            }
        }

        picker.dayPicker.setData(picker.days);
        picker.dayPicker.setSelected(0);
        // Writes the entry at position 0 of the list back into the calendar. The hour and minute
        // rebuilds compare against this day.
        picker.selectedCalendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(picker.days.get(0)));
        picker.animatePulse(picker.dayPicker);
        // PickerLoadRunnable runs after a 100 ms delay through the day column's message queue, not
        // inline.
        picker.dayPicker.postDelayed(new PickerLoadRunnable(picker), 100);
    }

    /**
     * 刷新小时
     */
    public static void dayChange(CustomDatePicker picker) {
        // Skipped entirely when the hour bit is cleared, which leaves the hour list and column as
        // they were. PickerShowRunnable is posted either way.
        if ((picker.scrollUnits & SCROLL_TYPE.HOUR.value) == SCROLL_TYPE.HOUR.value) {
            picker.hours.clear();
            int year = picker.selectedCalendar.get(Calendar.YEAR);
            int month = picker.selectedCalendar.get(Calendar.MONTH) + 1;
            int day = picker.selectedCalendar.get(Calendar.DAY_OF_MONTH);

            // Hours are bounded like days: from startHour on the start day, up to endHour on the
            // end day, and 0 to 23 otherwise. Example: start and end on the same day at 9 and 17
            // give 9 through 17.
            if (year == picker.startYear && month == picker.startMonth && day == picker.startDay) {
                for (int i = picker.startHour; i <= (year == picker.endYear && month == picker.endMonth && day == picker.endDay ? picker.endHour : 23); i = TextHelper.stepValue(picker, i, picker.hours, i, 1)) {
                }
            } else if (year == picker.endYear && month == picker.endMonth && day == picker.endDay) {
                for (int i = 0; i <= picker.endHour; i = TextHelper.stepValue(picker, i, picker.hours, i, 1)) {
                }
            } else {
                for (int i = 0; i <= 23; i = TextHelper.stepValue(picker, i, picker.hours, i, 1)) {
                }
            }
            // Read before setSelected, which in looping mode may rotate this same list inside the
            // view.
            picker.selectedCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(picker.hours.get(0)));
            picker.hourPicker.setData(picker.hours);
            picker.hourPicker.setSelected(0);
            picker.animatePulse(picker.hourPicker);
        }
        picker.hourPicker.postDelayed(new PickerShowRunnable(picker), 100);
    }

    /**
     * 刷新分钟
     */
    public static void hourChange(CustomDatePicker picker) {
        // Mirrors dayChange for minutes and is gated on the minute bit. A bound applies only when
        // all four higher fields match. Example: a start at 9:45 gives 45 through 59 on that exact
        // hour.
        if ((picker.scrollUnits & SCROLL_TYPE.MINUTE.value) == SCROLL_TYPE.MINUTE.value) {
            picker.minutes.clear();
            int year = picker.selectedCalendar.get(Calendar.YEAR);
            int month = picker.selectedCalendar.get(Calendar.MONTH) + 1;
            int day = picker.selectedCalendar.get(Calendar.DAY_OF_MONTH);
            int hour = picker.selectedCalendar.get(Calendar.HOUR_OF_DAY);

            if (year == picker.startYear && month == picker.startMonth && day == picker.startDay && hour == picker.startHour) {
                for (int i = picker.startMinute; i <= (year == picker.endYear && month == picker.endMonth && day == picker.endDay && hour == picker.endHour ? picker.endMinute : 59); i = TextHelper.stepValue(picker, i, picker.minutes, i, 1)) {
                }
            } else if (year == picker.endYear && month == picker.endMonth && day == picker.endDay && hour == picker.endHour) {
                for (int i = 0; i <= picker.endMinute; i = TextHelper.stepValue(picker, i, picker.minutes, i, 1)) {
                }
            } else {
                for (int i = 0; i <= 59; i = TextHelper.stepValue(picker, i, picker.minutes, i, 1)) {
                }
            }

            picker.selectedCalendar.set(Calendar.MINUTE, Integer.parseInt(picker.minutes.get(0)));
            picker.minutePicker.setData(picker.minutes);
            picker.minutePicker.setSelected(0);
            picker.animatePulse(picker.minutePicker);
        }
        // Runs whether or not the minute bit is set, so the lock state of all five columns is
        // re-evaluated after every minute refresh.
        picker.updateScrollability();
    }

    /**
     * 将数字转换为字符串，小于10时添加前缀
     * @param number 需要格式化的数字
     * @return 格式化后的字符串
     */
    public final String formatTimeUnit(int number) {
        // Only values below 10, negatives included, go through the TextHelper builder; 10 and
        // above become plain decimal text.
        if (number < 10) {
            return TextHelper.newBuilder("").append(String.valueOf(number)).toString();
        } else {
            return String.valueOf(number);
        }
    }

    /**
     * 执行动画
     * @param view 包含动画实体的列表view
     */
    public final void animatePulse(View view) {
        // Each property goes out and back, so the view ends at full opacity and normal size: alpha
        // 1 to 0 to 1, and scale 1 to 1.3 to 1, over 200 ms.
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 1, 0, 1);
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1, 1.3f, 1);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1, 1.3f, 1);
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view, alpha, scaleX, scaleY);
        objectAnimator.setDuration(200);
        objectAnimator.start();
    }

    /**
     * 更新可滚动的项目数
     */
    public final void updateScrollability() {
        // All five lists must be non-null here. A column with one entry or fewer is locked, and
        // DatePickerView then rejects its touches. The hour and minute columns are also locked
        // when their scrollUnits bit is cleared.
        yearPicker.setCanScroll(years.size() > 1);
        monthPicker.setCanScroll(months.size() > 1);
        dayPicker.setCanScroll(days.size() > 1);
        hourPicker.setCanScroll(hours.size() > 1 && (scrollUnits & SCROLL_TYPE.HOUR.value) == SCROLL_TYPE.HOUR.value);
        minutePicker.setCanScroll(minutes.size() > 1 && (scrollUnits & SCROLL_TYPE.MINUTE.value) == SCROLL_TYPE.MINUTE.value);
    }

    /**
     * Compared against selectedCalendar with months counted 1 to 12, days from 1, hours 0 to 23
     * and minutes 0 to 59.
     */
    public int startYear;//日期选择器允许的最小年
    public int endYear;//日期选择器允许的最大年
    public int startMonth;//日期选择器选择的最小月份
    public int endMonth;//日期选择器选择的最大月份
    public int startDay;//日期选择器选择的最小天数
    public int endDay;//日期选择器选择的最大天数
    public int startHour;//日期选择器选择的最小小时
    public int endHour;//日期选择器选择的最大小时
    public int startMinute;//日期选择器选择的最小分钟
    public int endMinute;//日期选择器选择的最大分钟

    /**
     * Backing lists for the five columns. Each is handed to its DatePickerView by reference, so
     * rotations the view makes while looping reorder these lists too.
     */
    public ArrayList<String> years;
    public ArrayList<String> months;
    public ArrayList<String> days;
    public ArrayList<String> hours;
    public ArrayList<String> minutes;

    /**
     * 滚轮类型
     */
    public enum SCROLL_TYPE {
        /**
         * The values are distinct bits, so they can be added together and tested with &.
         */
        HOUR(1), MINUTE(2);
        public int value;

        SCROLL_TYPE(int value) {
            this.value = value;
        }
    }

    /**
     * Flips each given type's bit with XOR, so passing a type twice leaves it unchanged; passing
     * nothing or null restores both bits. Example: from 3, toggling MINUTE gives 1 (hours only),
     * and toggling it again gives 3. The change takes effect at the next rebuild or
     * updateScrollability call, since only those read the mask.
     */
    public final int toggleScrollType(SCROLL_TYPE... types) {
        if (types != null && types.length != 0) {
            for (SCROLL_TYPE type : types) {
                scrollUnits = scrollUnits ^ type.value;
            }
        } else {
            scrollUnits = SCROLL_TYPE.HOUR.value + SCROLL_TYPE.MINUTE.value;
        }
        return scrollUnits;
    }

    /**
     * 选择后回调
     */
    public interface OnDateSelectListener {
        void onDateSelected(String date);
    }

    /**
     * 设置选中的时间
     * @param time 待选中的时间
     */
    public void setSelectedTime(String time) {
        // Expects the constructor's "yyyy-MM-dd HH:mm" form or the date part alone. Each column is
        // rebuilt before the next one, because its bounds use the value just chosen above it.
        if (initialized) {
            String[] arr = time.split(" ");
            String[] strs = arr[0].split("-");
            // The year column is only selected, not rebuilt, so years must already contain this
            // text. When no entry equals the text, the view keeps its previous selection, but the
            // calendar is still set from the parsed number.
            yearPicker.setSelected(strs[0]);
            selectedCalendar.set(Calendar.YEAR, Integer.parseInt(strs[0]));

            // 月
            months.clear();
            int year = selectedCalendar.get(Calendar.YEAR);
            // Example: bounds from November to March of the next year give 11 and 12 in the start
            // year, 1 to 3 in the end year, and 1 to 12 in any year between.
            if (year == startYear) {
                for (int i = startMonth; i <= (year == endYear ? endMonth : 12); i = TextHelper.stepValue(this, i, months, i, 1)) {
                }
            } else if (year == endYear) {
                for (int i = 1; i <= endMonth; i = TextHelper.stepValue(this, i, months, i, 1)) {
                }
            } else {
                for (int i = 1; i <= 12; i = TextHelper.stepValue(this, i, months, i, 1)) {
                }
            }
            monthPicker.setData(months);
            monthPicker.setSelected(strs[1]);
            selectedCalendar.set(Calendar.MONTH, Integer.parseInt(strs[1]) - 1);

            animatePulse(monthPicker);

            // 日
            days.clear();
            int month = selectedCalendar.get(Calendar.MONTH) + 1;
            if (year == startYear && month == startMonth) {
                // Same day bounds as monthChange, computed here for the requested year and month.
                for (int i = startDay; i <= (year == endYear && month == endMonth ? endDay : selectedCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)); i = TextHelper.stepValue(this, i, days, i, 1)) {
                }
            } else if (year == endYear && month == endMonth) {
                for (int i = 1; i <= endDay; i = TextHelper.stepValue(this, i, days, i, 1)) {
                }
            } else {
                for (int i = 1; i <= selectedCalendar.getActualMaximum(Calendar.DAY_OF_MONTH); i = TextHelper.stepValue(this, i, days, i, 1)) {
                }
            }
            dayPicker.setData(days);
            dayPicker.setSelected(strs[2]);
            selectedCalendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(strs[2]));

            animatePulse(dayPicker);

            // Only a string with exactly one space reaches the time columns; a date alone sets
            // year, month and day only.
            if (arr.length == 2) {
                String[] hh = arr[1].split(":");
                // Built only when the hour bit is set. Otherwise the calendar hour keeps its
                // earlier value, and the minute bounds below compare against that hour.
                if ((scrollUnits & SCROLL_TYPE.HOUR.value) == SCROLL_TYPE.HOUR.value) {
                    // 时
                    hours.clear();
                    int day = selectedCalendar.get(Calendar.DAY_OF_MONTH);
                    if (year == startYear && month == startMonth && day == startDay) {
                        for (int i = startHour; i <= (year == endYear && month == endMonth && day == endDay ? endHour : 23); i = TextHelper.stepValue(this, i, hours, i, 1)) {
                        }
                    } else if (year == endYear && month == endMonth && day == endDay) {
                        for (int i = 0; i <= endHour; i = TextHelper.stepValue(this, i, hours, i, 1)) {
                        }
                    } else {
                        for (int i = 0; i <= 23; i = TextHelper.stepValue(this, i, hours, i, 1)) {
                        }
                    }
                    hourPicker.setData(hours);
                    hourPicker.setSelected(hh[0]);
                    selectedCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hh[0]));
                    animatePulse(hourPicker);
                }
                if ((scrollUnits & SCROLL_TYPE.MINUTE.value) == SCROLL_TYPE.MINUTE.value) {
                    // 分
                    minutes.clear();
                    int day = selectedCalendar.get(Calendar.DAY_OF_MONTH);
                    int hour = selectedCalendar.get(Calendar.HOUR_OF_DAY);
                    if (year == startYear && month == startMonth && day == startDay && hour == startHour) {
                        for (int i = startMinute; i <= (year == endYear && month == endMonth && day == endDay && hour == endHour ? endMinute : 59); i = TextHelper.stepValue(this, i, minutes, i, 1)) {
                        }
                    } else if (year == endYear && month == endMonth && day == endDay && hour == endHour) {
                        for (int i = 0; i <= endMinute; i = TextHelper.stepValue(this, i, minutes, i, 1)) {
                        }
                    } else {
                        for (int i = 0; i <= 59; i = TextHelper.stepValue(this, i, minutes, i, 1)) {
                        }
                    }
                    minutePicker.setData(minutes);
                    minutePicker.setSelected(hh[1]);
                    selectedCalendar.set(Calendar.MINUTE, Integer.parseInt(hh[1]));
                    animatePulse(minutePicker);
                }
            }
            updateScrollability();
        }
    }

    /**
     * 判断时间字符串是否符合指定格式
     * @param dateFormatStr 时间字符串
     * @param patternStr 格式
     * @return 是否合法
     */
    public final boolean isValidDateFormat(String dateFormatStr, String patternStr) {
        // With strict parsing, out-of-range fields are rejected, and any exception, including a
        // ParseException, counts as invalid. DateFormat.parse(String) need not consume the whole
        // text, so trailing characters after a valid prefix still pass.
        SimpleDateFormat format = new SimpleDateFormat(patternStr, Locale.CHINA);
        boolean flag = false;
        try {
            format.setLenient(false);
            format.parse(dateFormatStr);
            flag = true;// 为真才表示今日期是存在的
        } catch (Exception e) {
            flag = false;
        }
        return flag;
    }
}
