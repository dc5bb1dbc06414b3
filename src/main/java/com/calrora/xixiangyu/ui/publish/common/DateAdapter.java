/*
 * Builds and shows a two-month calendar for picking one date. At construction it creates a flat
 * list of DateItem cells: seven weekday headers, then, for the current month and the next, a title
 * row, blank padding cells and one cell per day, with only a window of upcoming days enabled.
 * Binding picks a holder by each item's view type, and titles take the full row span. Tapping an
 * enabled day toggles a single selection through selectedPosition and reports the position to the
 * listener. getSelectedDate and setSelectedPosition convert that selection to and from a
 * year-month-day string.
 */
package com.calrora.xixiangyu.ui.publish.common;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.common.recycler.OnItemClickListener;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * <pre>
 *     desc   : 日历表的适配器
 * </pre>
 */
public class DateAdapter extends RecyclerView.Adapter {

    /**
     * Must be supplied through setOnDateSelectListener before any day is tapped, because the click
     * handler calls it directly.
     */
    private OnItemClickListener listener;
    /**
     * View types stored in each DateItem and returned by getItemViewType; any value other than
     * week or title inflates a day cell.
     */
    private static final int TYPE_WEEK = 0;
    private static final int TYPE_TITLE = 1;
    private static final int TYPE_DAY = 2;
    /**
     * Index into items of the single selected day, or -1 when none is selected.
     */
    private int selectedPosition = -1;
    private Context context;
    private List<DateItem> items;

    public DateAdapter(Context context) {
        this.context = context;
        initDates();
    }

    private void initDates() {
        Calendar calendar = Calendar.getInstance();
        String year, month, day;
        int count;
        int today;
        // Cells are added in grid order: weekday headers from Sunday, matching Calendar's
        // DAY_OF_WEEK where Sunday is 1, then each month.
        items = new ArrayList<>();
        // weeks
        items.add(new DateItem("", "", "日", false, TYPE_WEEK, false));
        items.add(new DateItem("", "", "一", false, TYPE_WEEK, false));
        items.add(new DateItem("", "", "二", false, TYPE_WEEK, false));
        items.add(new DateItem("", "", "三", false, TYPE_WEEK, false));
        items.add(new DateItem("", "", "四", false, TYPE_WEEK, false));
        items.add(new DateItem("", "", "五", false, TYPE_WEEK, false));
        items.add(new DateItem("", "", "六", false, TYPE_WEEK, false));
        // first month
        today = calendar.get(Calendar.DATE);
        // Moving to day 1 after reading today gives the weekday the month starts on, from 1 for
        // Sunday up to 7 for Saturday.
        calendar.set(Calendar.DATE, 1);
        int firstDay = calendar.get(Calendar.DAY_OF_WEEK);
        year = String.valueOf(calendar.get(Calendar.YEAR));
        month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        items.add(new DateItem(year, month, "", false, TYPE_TITLE, false));
        count = 0;
        // empty at first
        for (int i = 0; i < firstDay - 1; i++) {
            // firstDay - 1 blanks put day 1 under its weekday header; a month starting on
            // Wednesday (4) gets 3.
            items.add(new DateItem("", "", "", false, TYPE_DAY, false));
        }
        // Rolling day 1 back by one wraps to the month's last day without changing the month, so
        // the loop bound below is the month length.
        calendar.roll(Calendar.DAY_OF_MONTH, -1);
        for (int i = 0; i < calendar.get(Calendar.DAY_OF_MONTH); i++) {
            day = String.valueOf(i + 1);
            // Only days after today are enabled. With today 20 in a 30-day month, i runs 0 to 29,
            // days 21 to 30 are enabled and count ends at 10.
            if (i >= today) {
                count++;
            }
            items.add(new DateItem(year, month, day, false, TYPE_DAY, i >= today));
        }
        // empty at last
        for (int i = 0; i < 7 - calendar.get(Calendar.DAY_OF_WEEK) - 1; i++) {
            // Adds 6 minus the last day's DAY_OF_WEEK blanks, e.g. 1 when the month ends on a
            // Thursday (5) and none when it ends on a Saturday (7).
            items.add(new DateItem("", "", "", false, TYPE_DAY, false));
        }
        // second month
        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + 1);
        calendar.set(Calendar.DATE, 1);
        year = String.valueOf(calendar.get(Calendar.YEAR));
        month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        items.add(new DateItem(year, month, "", false, TYPE_TITLE, false));
        firstDay = calendar.get(Calendar.DAY_OF_WEEK);
        // empty at first
        for (int i = 0; i < firstDay - 1; i++) {
            items.add(new DateItem("", "", "", false, TYPE_DAY, false));
        }
        calendar.roll(Calendar.DAY_OF_MONTH, -1);
        for (int i = 0; i < calendar.get(Calendar.DAY_OF_MONTH); i++) {
            day = String.valueOf(i + 1);
            // Next-month days are enabled while i + count <= 30; with count 10 that is days 1 to
            // 21, so 31 days from tomorrow are selectable in all.
            items.add(new DateItem(year, month, day, false, TYPE_DAY, i + count <= 30));
        }
        // empty at last
        for (int i = 0; i < 7 - calendar.get(Calendar.DAY_OF_WEEK) - 1; i++) {
            items.add(new DateItem("", "", "", false, TYPE_DAY, false));
        }
    }

    public DateAdapter setOnDateSelectListener(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Joins the selected cell's strings without zero padding, so the 5th of March reads as the
     * year followed by -3-5; returns empty when nothing is selected.
     */
    public String getSelectedDate() {
        if (selectedPosition != -1) {
            return items.get(selectedPosition).getYear() +
                    "-" +
                    items.get(selectedPosition).getMonth() +
                    "-" +
                    items.get(selectedPosition).getDay();
        }
        return "";
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Title rows are stretched across every span so a month heading sits on its own line; this
        // cast requires a StaggeredGridLayoutManager.
        if (holder instanceof WeekHolder) {
            ((WeekHolder) holder).week.setText(items.get(holder.getAdapterPosition()).getDay());
        } else if (holder instanceof TitleHolder) {
            ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams())
                    .setFullSpan(true);
            ((TitleHolder) holder).title.setText(String.format("%s年%s月",
                    items.get(holder.getAdapterPosition()).getYear(),
                    items.get(holder.getAdapterPosition()).getMonth()));
        } else if (holder instanceof DayHolder) {
            DayHolder dayHolder = (DayHolder) holder;
            dayHolder.day.setEnabled(items.get(holder.getAdapterPosition()).isEnabled());
            dayHolder.day.setText(items.get(holder.getAdapterPosition()).getDay());
            dayHolder.day.setChecked(items.get(holder.getAdapterPosition()).isSelected());
            // Blank padding cells are never enabled, so only real selectable days get a click
            // handler.
            if (items.get(holder.getAdapterPosition()).isEnabled()) {
                RxView.clicks(dayHolder.itemView)
                        .subscribe(o -> {
                            // No selection: select this cell. Same cell: deselect it. Another
                            // cell: clear the old one, select this one and refresh both.
                            if (selectedPosition == -1) {
                                items.get(holder.getAdapterPosition()).setSelected(true);
                                notifyItemChanged(holder.getAdapterPosition());
                                selectedPosition = holder.getAdapterPosition();
                            } else if (selectedPosition == holder.getAdapterPosition()) {
                                items.get(holder.getAdapterPosition()).setSelected(false);
                                notifyItemChanged(holder.getAdapterPosition());
                                selectedPosition = -1;
                            } else {
                                items.get(selectedPosition).setSelected(false);
                                notifyItemChanged(selectedPosition);
                                selectedPosition = holder.getAdapterPosition();
                                items.get(selectedPosition).setSelected(true);
                                notifyItemChanged(selectedPosition);
                            }
                            // The listener hears every tap on an enabled day, including one that
                            // deselects it.
                            listener.onItemClick(holder.getAdapterPosition());
                        });
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_WEEK) {
            return new WeekHolder(LayoutInflater.from(context)
                    .inflate(R.layout.item_date_weeks, parent, false));
        } else if (viewType == TYPE_TITLE) {
            return new TitleHolder(LayoutInflater.from(context)
                    .inflate(R.layout.item_date_title, parent, false));
        } else {
            return new DayHolder(LayoutInflater.from(context)
                    .inflate(R.layout.item_date_day, parent, false));
        }
    }

    /**
     * Expects the year-month-day form that getSelectedDate produces, with at least three
     * dash-separated parts; an empty string leaves the selection unchanged.
     */
    public void setSelectedPosition(String date) {
        if (!TextUtils.isEmpty(date)) {
            String[] split = date.split("-");
            // Header and padding cells carry empty year strings, so only day cells with matching
            // text match, and selectedPosition takes the match's index.
            Flowable.fromIterable(items).filter((Predicate<DateItem>) item ->
                    item.getYear().equals(split[0]) &&
                            item.getMonth().equals(split[1]) &&
                            item.getDay().equals(split[2])
            ).subscribe((Consumer<DateItem>) item -> {
                item.setSelected(true);
                selectedPosition = items.indexOf(item);
                notifyItemChanged(items.indexOf(item));
            });
        }
    }

    class WeekHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_date_week)
        TextView week;

        public WeekHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class TitleHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_date_title)
        TextView title;

        public TitleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class DayHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cb_date_day)
        CheckBox day;

        public DayHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
