package com.calrora.xixiangyu.ui.publish.common;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.e;

/**
 * Pages the place search of SelectPlaceActivity. It relies on poiQuery and poiSearch, which are
 * set in the location callback.
 */
class SelectPlaceRefreshListener implements e {

    final SelectPlaceActivity activity;

    SelectPlaceRefreshListener(SelectPlaceActivity activity) {
        this.activity = activity;
    }


    @Override
    public void a(j refreshLayout) {
        activity.mRefreshLayout.b(1000);
        // Steps forward only while pages remain. With pageCount 3 and currentPage 3, nothing more
        // is requested.
        if (activity.currentPage < activity.pageCount) {
            activity.currentPage++;
            activity.poiQuery.a(activity.currentPage);
            activity.poiSearch.e();
        }
    }

    @Override
    public void b(j refreshLayout) {
        activity.mRefreshLayout.e(1000);
        // Restarts at page 1 and clears old results before the new search fills the list.
        activity.currentPage = 1;
        activity.poiItems.clear();
        activity.poiQuery.a(activity.currentPage);
        activity.poiSearch.e();
    }


}
