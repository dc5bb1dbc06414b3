package com.calrora.xixiangyu.common.recycler;

/**
 * Click on a list row, reported by its adapter position.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
