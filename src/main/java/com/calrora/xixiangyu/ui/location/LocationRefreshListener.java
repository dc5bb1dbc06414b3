/*
 * Turns pull-to-refresh and load-more on the location list into POI searches for LocationActivity.
 * Refresh clears the list and starts a fresh city query near the stored coordinates, while
 * load-more requests the next page of whatever query poiSearch holds. Neither callback stops the
 * indicators; onPoiSearched does that.
 */
package com.calrora.xixiangyu.ui.location;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.poisearch.PoiSearch;
import com.calrora.xixiangyu.location.LocationStore;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

class LocationRefreshListener implements OnRefreshLoadMoreListener {

    final LocationActivity activity;

    LocationRefreshListener(LocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout j) {
        // Needs a query already set on poiSearch by a location update or by b. Otherwise this throws
        // NullPointerException.
        PoiSearch.Query query = activity.poiSearch.getQuery();
        // For example, a query on page 1 becomes page 2 with the same keyword and centre, and the
        // new page is appended to the list.
        query.setPageNum(query.getPageNum() + 1);
        activity.poiSearch.setQuery(query);
        activity.poiSearch.searchPOIAsyn();
    }

    @Override
    public void onRefresh(RefreshLayout j) {
        activity.poiItems.clear();
        activity.adapter.notifyDataSetChanged();
        // A new Query drops any typed keyword and starts the paging over.
        activity.poiQuery = new PoiSearch.Query(LocationStore.getCity(), "", "");
        activity.poiQuery.setLocation(new LatLonPoint(LocationStore.getLatitude(), LocationStore.getLongitude()));
        activity.poiSearch.setQuery(activity.poiQuery);
        activity.poiSearch.searchPOIAsyn();
    }
}
