package com.calrora.xixiangyu.ui.home.fragment;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * onTabSelect forwards the index to selectFragment, and onTabReselect does nothing.
 */
class HomeTabListener implements OnTabSelectListener {
    final HomeFragment homeFragment;

    HomeTabListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onTabSelect(int i) {
        this.homeFragment.selectFragment(i);
    }

    @Override
    public void onTabReselect(int i) {
    }
}
