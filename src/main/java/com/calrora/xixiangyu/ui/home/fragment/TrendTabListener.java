package com.calrora.xixiangyu.ui.home.fragment;

import com.flyco.tablayout.a.b_2;

/**
 * b forwards the index to selectFragment, and a does nothing.
 */
class TrendTabListener implements b_2 {
    final TrendFragment trendFragment;

    TrendTabListener(TrendFragment trendFragment) {
        this.trendFragment = trendFragment;
    }

    @Override
    public void b(int i) {
        this.trendFragment.selectFragment(i);
    }

    @Override
    public void a(int i) {
    }
}
