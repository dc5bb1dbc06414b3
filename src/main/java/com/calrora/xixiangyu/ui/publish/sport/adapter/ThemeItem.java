/*
 * Pairs a fixed theme name with a selected flag that ThemeAdapter flips on taps and reads when
 * drawing each checkbox.
 */
package com.calrora.xixiangyu.ui.publish.sport.adapter;

public class ThemeItem {
    private String name;
    private boolean selected;

    public ThemeItem(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
