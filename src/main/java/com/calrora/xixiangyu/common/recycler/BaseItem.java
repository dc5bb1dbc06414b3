package com.calrora.xixiangyu.common.recycler;

/**
 * List item that carries an index tag, such as the initial letter LetterSorter gives it.
 */
public abstract class BaseItem {

    private String tag;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
