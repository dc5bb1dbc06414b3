/*
 * On each page change, updates TrendFragment's selected page. It then hides mFab on page 2 (8 is
 * View.GONE) and shows it (0 is View.VISIBLE) on every other page.
 */
package com.calrora.xixiangyu.ui.home.fragment;

import androidx.viewpager.widget.ViewPager;

class TrendPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final TrendFragment trendFragment;

    TrendPageChangeListener(TrendFragment trendFragment) {
        this.trendFragment = trendFragment;
    }

    @Override
    public void onPageSelected(int i) {
        super.onPageSelected(i);
        this.trendFragment.selectFragment(i);
        this.trendFragment.mFab.setVisibility(i == 2 ? 8 : 0);
    }
}
