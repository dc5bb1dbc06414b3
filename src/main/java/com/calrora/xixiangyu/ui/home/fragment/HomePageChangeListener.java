/*
 * Forwards each page index the ViewPager selects to HomeFragment.selectFragment, so a swipe
 * updates the current page and title-bar buttons just as a tab tap does.
 */
package com.calrora.xixiangyu.ui.home.fragment;

import androidx.viewpager.widget.ViewPager;

class HomePageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final HomeFragment homeFragment;

    HomePageChangeListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onPageSelected(int i) {
        super.onPageSelected(i);
        this.homeFragment.selectFragment(i);
    }
}
