/*
 * Holds one calendar cell for DateAdapter: its year, month and day text, its view type, whether it
 * may be picked and whether it is currently selected.
 */
package com.calrora.xixiangyu.ui.publish.common;

/**
 * <pre>
 *     desc   : 日历表的Item的包装类
 * </pre>
 */
public class DateItem {

    /**
     * Week headers keep their label in day; blank cells leave all three date strings empty.
     */
    private String day;
    private String month;
    private String year;
    private boolean selected;
    private int viewType;
    private boolean enabled;

    public DateItem(String year, String month, String day, boolean selected, int viewType, boolean enabled) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.selected = selected;
        this.viewType = viewType;
        this.enabled = enabled;
    }

    public String getDay() {
        return day;
    }

    public String getMonth() {
        return month;
    }

    public int getViewType() {
        return viewType;
    }

    public String getYear() {
        return year;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * The only mutator; DateAdapter flips it when the selection moves.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
