/*
 * Lets tab taps on TrendFragment's tab bar select a page through selectFragment. Unlike
 * TrendPageChangeListener, this class never changes mFab's visibility itself.
 */
package com.calrora.xixiangyu.ui.home.fragment;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * onTabSelect forwards the index to selectFragment, and onTabReselect does nothing.
 */
class TrendTabListener implements OnTabSelectListener {
    final TrendFragment trendFragment;

    TrendTabListener(TrendFragment trendFragment) {
        this.trendFragment = trendFragment;
    }

    @Override
    public void onTabSelect(int i) {
        this.trendFragment.selectFragment(i);
    }

    @Override
    public void onTabReselect(int i) {
    }
}
