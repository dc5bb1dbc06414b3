/*
 * Lets the user pick a nearby place and returns it to the calling activity. initData2 starts a
 * one-shot location request and wires up the POI search, the refresh listener and the search box.
 * A successful fix is stored in LocationStore and triggers a POI search around the stored city and
 * coordinates. Search-box changes, refreshes and location updates clear poiItems and start a new
 * search, load-more fetches the next page of the current query, and onPoiSearched appends each
 * page. Tapping a result or the hide option sets RESULT_OK with the choice in the extras and
 * finishes.
 */
package com.calrora.xixiangyu.ui.location;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding3.appcompat.RxSearchView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.util.ToastUtil;
import com.calrora.xixiangyu.common.base.BaseSimpleActivity;
import com.calrora.xixiangyu.location.LocationStore;
import com.calrora.xixiangyu.model.bean.system.LocationBean;
import com.calrora.xixiangyu.ui.location.poi.PoiAdapter;
import com.calrora.xixiangyu.widget.CenterTitleToolbar;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class LocationActivity extends BaseSimpleActivity implements AMapLocationListener, PoiSearch.OnPoiSearchListener {

    @BindView(R.id.toolbar_location)
    CenterTitleToolbar toolbar;

    @BindView(R.id.search_location)
    SearchView searchView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    PoiAdapter adapter;

    PoiSearch poiSearch;

    /**
     * The query of the last location update or refresh. Load-more pages through the query set on
     * poiSearch, typed or not.
     */
    PoiSearch.Query poiQuery;

    AMapLocationClient locationClient;

    /**
     * This backing list is shared with the adapter and read by index in the click handler, so it
     * must match what is displayed.
     */
    List<PoiItem> poiItems;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_location;
    }

    @Override
    protected void initData2() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setTitle("所在位置");
        toolbar.setNavigationOnClickListener(v -> finish());

        poiItems = new ArrayList<>();
        adapter = new PoiAdapter(poiItems).setOnItemClickListener(position -> {
            // Returns the place title and its latitude and longitude, as doubles, under the
            // location, lat and lon extras.
            setResult(RESULT_OK, new Intent()
                    .putExtra("location", poiItems.get(position).getTitle())
                    .putExtra("lat", poiItems.get(position).getLatLonPoint().getLatitude())
                    .putExtra("lon", poiItems.get(position).getLatLonPoint().getLongitude()));
            finish();
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        locationClient = new AMapLocationClient(activity);
        // Asks for a single battery-saving fix with GPS not preferred and cached locations
        // allowed, passing 15000 ms as the cached-location lifetime.
        locationClient.setLocationOption(new AMapLocationClientOption()
                .setLocationCacheEnable(true)
                .setOnceLocation(true)
                .setOnceLocationLatest(true)
                .setGpsFirst(false)
                .setLastLocationLifeCycle(15000L).setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving));
        locationClient.setLocationListener(this);
        locationClient.startLocation();

        // Created without a query; a query is set before every searchPOIAsyn call.
        poiSearch = new PoiSearch(activity, null);
        poiSearch.setOnPoiSearchListener(this);

        refreshLayout.setOnRefreshLoadMoreListener(new LocationRefreshListener(this));

        // queryTextChanges emits the current text on subscription as well as on every later edit.
        // So an empty search for the stored city also runs at startup, and each keystroke clears
        // the list and starts its own search.
        RxSearchView.queryTextChanges(searchView)
                .subscribe(charSequence -> {
                    poiItems.clear();
                    adapter.notifyDataSetChanged();
                    // Empty text falls back to the stored city as the keyword. Either way, the
                    // search is centred on the stored coordinates.
                    PoiSearch.Query query = new PoiSearch.Query(
                            TextUtils.isEmpty(charSequence) ? LocationStore.getCity() : charSequence.toString(), "", "");
                    query.setLocation(new LatLonPoint(LocationStore.getLatitude(), LocationStore.getLongitude()));
                    poiSearch.setQuery(query);
                    poiSearch.searchPOIAsyn();
                });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_location, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the location client, guarded in case it was never created.
        if (locationClient != null)
            locationClient.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_hide_location) {
            // The hide option carries only the location text, with no lat or lon extras.
            setResult(RESULT_OK, new Intent()
                    .putExtra("location", "隐藏位置"));
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public static void start(Activity activity) {
        // Request code 121 is the code the caller's onActivityResult must match to read the
        // extras.
        activity.startActivityForResult(new Intent(activity, LocationActivity.class), 121);
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Each successful location update is stored first, because the city and coordinates for the new query
        // are read back from LocationStore.
        if (aMapLocation.getErrorCode() != 0) {
            ToastUtil.showShortToast("获取位置信息失败");
            return;
        }
        // The fix is turned into JSON and parsed into a LocationBean with Gson before it is
        // stored.
        LocationStore.saveLocation(new Gson().fromJson(aMapLocation.toJson(1).toString(), LocationBean.class));
        poiItems.clear();
        adapter.notifyDataSetChanged();
        poiQuery = new PoiSearch.Query(LocationStore.getCity(), "", "");
        poiQuery.setLocation(new LatLonPoint(LocationStore.getLatitude(), LocationStore.getLongitude()));
        poiSearch.setQuery(poiQuery);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // Only code 1000 counts as success. Results are appended, and the list is cleared by the
        // refresh listener's b callback, by a new search typed in the search box and by a location update.
        if (i == 1000) {
            poiItems.addAll(poiResult.getPois());
            adapter.notifyDataSetChanged();
            // Both finish calls run in either branch, so whichever indicator started, refresh or
            // load-more, stops.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } else {
            ToastUtil.showShortToast("获取位置信息失败");
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

}
