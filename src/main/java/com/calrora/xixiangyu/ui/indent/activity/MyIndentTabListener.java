package com.calrora.xixiangyu.ui.indent.activity;

import com.flyco.tablayout.a.b_2;

/**
 * Switches fragments when a tab is picked.
 */
class MyIndentTabListener implements b_2 {
    final MyIndentActivity activity;

    MyIndentTabListener(MyIndentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(int position) {
        // Position must be a valid index into mFragments, which holds one entry per tab.
        activity.showHideFragment(activity.mFragments[position]);
    }

    /**
     * Intentionally empty.
     */
    @Override
    public void a(int position) {

    }
}
