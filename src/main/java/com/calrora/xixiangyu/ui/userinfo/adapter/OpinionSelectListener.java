/*
 * Callback that the opinion adapters use to report the current selection as one string, which is
 * "" when nothing is selected.
 */
package com.calrora.xixiangyu.ui.userinfo.adapter;

public interface OpinionSelectListener {
    void onSelected(String opinion);
}
