/*
 * Tab callback for IndentFilterActivity that records the chosen sort order in the shared result
 * intent and shows or hides the region row.
 */
package com.calrora.xixiangyu.ui.main.activity;

import android.view.View;

import com.calrora.xixiangyu.location.LocationStore;
import com.flyco.tablayout.listener.OnTabSelectListener;

class TabSelectListener implements OnTabSelectListener {
    final IndentFilterActivity activity;

    TabSelectListener(IndentFilterActivity indentFilterActivity) {
        super();
        this.activity = indentFilterActivity;
    }

    @Override
    public void onTabReselect(int i) {
    }

    @Override
    public void onTabSelect(int i) {
        // Tab indexes 0, 1 and 2 become orderType "1", "2" and "3", so tapping the third tab
        // stores "3".
        activity.resultIntent.putExtra("orderType", String.valueOf(i + 1));

        // The third tab also stores the current coordinates and hides the region row; the other
        // tabs show the row again but leave any earlier lat/lng extras in place.
        if (i == 2) {
            activity.resultIntent.putExtra("lat", LocationStore.getLatitude());
            activity.resultIntent.putExtra("lng", LocationStore.getLongitude());
            activity.mAreaView.setVisibility(View.GONE);
        } else {
            activity.mAreaView.setVisibility(View.VISIBLE);
        }

    }
}
