/*
 * Keeps MessageFragment's currentFragment in step with taps on its SlidingScaleTabLayout. The
 * index passed on must be valid for the fragment's one-entry page array.
 */
package com.calrora.xixiangyu.ui.home.fragment;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * onTabSelect forwards the index to selectFragment, and onTabReselect does nothing.
 */
class MessageTabListener implements OnTabSelectListener {
    final MessageFragment messageFragment;

    MessageTabListener(MessageFragment messageFragment) {
        this.messageFragment = messageFragment;
    }

    @Override
    public void onTabSelect(int i) {
        this.messageFragment.selectFragment(i);
    }

    @Override
    public void onTabReselect(int i) {
    }
}
