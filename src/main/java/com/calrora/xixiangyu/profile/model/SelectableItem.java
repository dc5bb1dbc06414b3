/*
 * Mutable pair of a display name and a selected flag, both set in the constructor and changed
 * through plain setters with no checks.
 */
package com.calrora.xixiangyu.profile.model;

public class SelectableItem {

    private String name;
    private boolean selected;

    public SelectableItem(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
