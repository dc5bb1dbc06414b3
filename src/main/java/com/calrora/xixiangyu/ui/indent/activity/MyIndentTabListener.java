/*
 * Shows the fragment whose index matches the tab the user selects in MyIndentActivity, and does
 * nothing when a tab is selected again.
 */
package com.calrora.xixiangyu.ui.indent.activity;

import com.flyco.tablayout.listener.OnTabSelectListener;

class MyIndentTabListener implements OnTabSelectListener {
    final MyIndentActivity activity;

    MyIndentTabListener(MyIndentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelect(int position) {
        // The tab position indexes mFragments directly, so the array must hold at least as many
        // fragments as there are tabs.
        activity.showHideFragment(activity.mFragments[position]);
    }

    @Override
    public void onTabReselect(int position) {

    }
}
