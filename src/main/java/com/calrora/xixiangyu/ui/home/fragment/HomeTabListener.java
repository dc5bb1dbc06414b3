package com.calrora.xixiangyu.ui.home.fragment;

import com.flyco.tablayout.a.b_2;

/**
 * b forwards the index to selectFragment, and a does nothing.
 */
class HomeTabListener implements b_2 {
    final HomeFragment homeFragment;

    HomeTabListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void b(int i) {
        this.homeFragment.selectFragment(i);
    }

    @Override
    public void a(int i) {
    }
}
