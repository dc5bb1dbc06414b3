/*
 * Passes each page index the ViewPager selects to MessageFragment.selectFragment, so a swipe
 * updates currentFragment just as MessageTabListener does for tab taps.
 */
package com.calrora.xixiangyu.ui.home.fragment;

import androidx.viewpager.widget.ViewPager;

class MessagePageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final MessageFragment messageFragment;

    MessagePageChangeListener(MessageFragment messageFragment) {
        this.messageFragment = messageFragment;
    }

    @Override
    public void onPageSelected(int i) {
        super.onPageSelected(i);
        this.messageFragment.selectFragment(i);
    }
}
