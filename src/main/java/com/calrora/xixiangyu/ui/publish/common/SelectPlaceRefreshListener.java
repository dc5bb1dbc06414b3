/*
 * Pages and reloads SelectPlaceActivity's POI search from its refresh layout, using the activity's
 * shared poiQuery, poiSearch, currentPage, pageCount and poiItems. It sets the page number on the
 * existing query and calls searchPOIAsyn. The activity's onPoiSearched then adds the results.
 */
package com.calrora.xixiangyu.ui.publish.common;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

class SelectPlaceRefreshListener implements OnRefreshLoadMoreListener {

    final SelectPlaceActivity activity;

    SelectPlaceRefreshListener(SelectPlaceActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        activity.mRefreshLayout.finishLoadMore(1000);
        // For example, pageCount 3 allows pages 2 and 3, then nothing more.
        if (activity.currentPage < activity.pageCount) {
            activity.currentPage++;
            activity.poiQuery.setPageNum(activity.currentPage);
            activity.poiSearch.searchPOIAsyn();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        activity.mRefreshLayout.finishRefresh(1000);
        // Resets to page 1 and clears the list, so the reload starts from scratch.
        activity.currentPage = 1;
        activity.poiItems.clear();
        activity.poiQuery.setPageNum(activity.currentPage);
        activity.poiSearch.searchPOIAsyn();
    }


}
