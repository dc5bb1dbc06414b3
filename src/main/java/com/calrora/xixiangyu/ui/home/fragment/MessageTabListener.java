package com.calrora.xixiangyu.ui.home.fragment;

import com.flyco.tablayout.a.b_2;

/**
 * b forwards the index to selectFragment, and a does nothing.
 */
class MessageTabListener implements b_2 {
    final MessageFragment messageFragment;

    MessageTabListener(MessageFragment messageFragment) {
        this.messageFragment = messageFragment;
    }

    @Override
    public void b(int i) {
        this.messageFragment.selectFragment(i);
    }

    @Override
    public void a(int i) {
    }
}
