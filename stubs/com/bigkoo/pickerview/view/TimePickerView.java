/* Stand-in for Android-PickerView's TimePickerView: only the members this app calls. */
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Wheels for year, month, day, hour, minute and second (those switched on by the type), limited
 * to the range date. The months and days offered follow the chosen year and month.
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final WheelView[] wheels;
    /** The value shown at index 0 of each wheel. */
    private final int[] firstValue = new int[6];
    private final Calendar start;
    private final Calendar end;
    private final Calendar initial;

    public TimePickerView(PickerOptions options) {
        super(options);
        Calendar from = options.startDate;
        Calendar to = options.endDate;
        if (from == null) {
            from = Calendar.getInstance();
            from.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        if (to == null) {
            to = Calendar.getInstance();
            to.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        if (from.after(to)) {
            Calendar swap = from;
            from = to;
            to = swap;
        }
        start = from;
        end = to;
        initial = clamp(options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance());

        wheels = createContent("year", "month", "day", "hour", "min", "second");
        for (int i = 0; i < wheels.length; i++) {
            if (wheels[i] == null) {
                continue;
            }
            if (i < options.type.length && options.type[i]) {
                wheels[i].setVisibility(View.VISIBLE);
            } else {
                wheels[i].setVisibility(View.GONE);
            }
        }
        fill(0, start.get(Calendar.YEAR), end.get(Calendar.YEAR), initial.get(Calendar.YEAR));
        fill(1, 0, 11, initial.get(Calendar.MONTH));
        fill(2, 1, 31, initial.get(Calendar.DAY_OF_MONTH));
        fill(3, 0, 23, initial.get(Calendar.HOUR_OF_DAY));
        fill(4, 0, 59, initial.get(Calendar.MINUTE));
        fill(5, 0, 59, initial.get(Calendar.SECOND));
        refreshMonthsAndDays();
        for (int i = 0; i < 2; i++) {
            if (wheels[i] != null) {
                wheels[i].setOnItemSelectedListener(index -> refreshMonthsAndDays());
            }
        }
    }

    @Override
    public void returnData() {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(selected().getTime(), clickView);
        }
    }

    /** The chosen date; fields without a shown wheel keep the starting date's value. */
    private Calendar selected() {
        Calendar result = (Calendar) initial.clone();
        result.set(Calendar.MILLISECOND, 0);
        result.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (i != 2) {
                result.set(FIELDS[i], value(i));
            }
        }
        result.set(Calendar.DAY_OF_MONTH, Math.min(value(2), result.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return clamp(result);
    }

    /** Keeps the month and day wheels inside the range and the chosen month's length. */
    private void refreshMonthsAndDays() {
        int year = value(0);
        int fromMonth = year == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) : 0;
        int toMonth = year == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) : 11;
        fill(1, fromMonth, toMonth, value(1));
        int month = value(1);
        Calendar monthStart = Calendar.getInstance();
        monthStart.clear();
        monthStart.set(year, month, 1);
        int fromDay = year == start.get(Calendar.YEAR) && month == start.get(Calendar.MONTH)
                ? start.get(Calendar.DAY_OF_MONTH) : 1;
        int toDay = year == end.get(Calendar.YEAR) && month == end.get(Calendar.MONTH)
                ? end.get(Calendar.DAY_OF_MONTH) : monthStart.getActualMaximum(Calendar.DAY_OF_MONTH);
        fill(2, fromDay, toDay, value(2));
    }

    /** Shows from..to on wheel `column`, keeping `keep` (clamped into the range) current. */
    private void fill(int column, int from, int to, int keep) {
        firstValue[column] = from;
        WheelView wheel = wheels[column];
        if (wheel == null) {
            return;
        }
        String label = column < options.labels.length && options.labels[column] != null
                ? options.labels[column] : "";
        int shownOffset = column == 1 ? 1 : 0;
        List<String> texts = new ArrayList<>();
        for (int v = from; v <= to; v++) {
            texts.add((v + shownOffset) + label);
        }
        wheel.setItems(texts);
        wheel.setCurrentItem(Math.max(from, Math.min(keep, to)) - from);
    }

    /** The value the wheel shows, or the starting date's value when the layout has no wheel. */
    private int value(int column) {
        WheelView wheel = wheels[column];
        if (wheel == null) {
            return initial.get(FIELDS[column]);
        }
        return firstValue[column] + wheel.getCurrentItem();
    }

    private Calendar clamp(Calendar date) {
        if (date.before(start)) {
            return (Calendar) start.clone();
        }
        if (date.after(end)) {
            return (Calendar) end.clone();
        }
        return date;
    }
}
