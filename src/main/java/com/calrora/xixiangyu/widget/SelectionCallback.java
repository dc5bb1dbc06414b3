/*
 * Callback pair for reporting a chosen URL with its position, or clearing the choice.
 */
package com.calrora.xixiangyu.widget;

public interface SelectionCallback {

    void onSelected(String url, int position);

    void onClear();
}
