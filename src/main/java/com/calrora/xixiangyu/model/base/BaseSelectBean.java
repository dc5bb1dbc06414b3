package com.calrora.xixiangyu.model.base;

/**
 * Base for list items that carry a selected flag. The flag starts false.
 */
public abstract class BaseSelectBean {

    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
