package com.calrora.xixiangyu.ui.location;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.poisearch.PoiSearch;
import com.calrora.xixiangyu.location.LocationStore;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.e;

class LocationRefreshListener implements e {

    final LocationActivity activity;

    LocationRefreshListener(LocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(j j) {
        // Needs poiQuery already set by a location update or by b. Otherwise this throws
        // NullPointerException.
        activity.poiQuery.a(activity.poiQuery.f() + 1);
        activity.poiSearch.e();
    }

    @Override
    public void b(j j) {
        // The list is cleared before the new search, so its results replace the old rows instead
        // of being appended.
        activity.poiItems.clear();
        activity.adapter.notifyDataSetChanged();
        activity.poiQuery = new PoiSearch.Query(LocationStore.getCity(), "", "");
        activity.poiQuery.a(new LatLonPoint(LocationStore.getLatitude(), LocationStore.getLongitude()));
        activity.poiSearch.a(activity.poiQuery);
        activity.poiSearch.e();
    }
}
