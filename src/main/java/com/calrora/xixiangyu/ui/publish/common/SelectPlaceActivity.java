/*
 * A screen that searches points of interest near the user and lists them for picking. After the
 * views are set up, a single location fix builds the first PoiSearch. It is limited to the located
 * city and radius when the fix succeeds, and unbounded otherwise. Later typed text reuses that
 * PoiSearch with a new query. onPoiSearched appends each page to poiItems, which the adapter
 * shows. SelectPlaceRefreshListener shares currentPage, pageCount, poiQuery and poiSearch to page
 * through results. A click either returns the PoiItem to the caller or opens PublishIndentActivity
 * with it, depending on the forResult extra.
 */
package com.calrora.xixiangyu.ui.publish.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
import com.calrora.xixiangyu.util.DisplayUtils;
import com.calrora.xixiangyu.util.RegionNames;
import com.calrora.xixiangyu.util.ToastUtil;
import com.calrora.xixiangyu.util.TogetherTexts;
import com.calrora.xixiangyu.common.base.BaseSimpleActivity;
import com.calrora.xixiangyu.common.recycler.OnItemClickListener;
import com.calrora.xixiangyu.ui.publish.meal.adapter.RestaurantResultAdapter;
import com.calrora.xixiangyu.widget.BaseTitleToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SelectPlaceActivity extends BaseSimpleActivity implements OnItemClickListener, AMapLocationListener, PoiSearch.OnPoiSearchListener{

    public static final String TITLE_KTV = "选择KTV";

    public static final String TITLE_SPORTS = "选择运动场地";

    public static final String TITLE_RESTAURANT = "选择餐厅";

    public static final String TITLE_CINEMA = "选择影院";

    @BindView(R.id.ctv_ktv)
    BaseTitleToolbar mTitleView;

    @BindView(R.id.search_ktv)
    SearchView mSearchView;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * The category code from the "type" extra. It picks poiType, the title and the search hint,
     * and is passed on to PublishIndentActivity.
     */
    private String type;

    private String theme;

    private AMapLocationClient locationClient;

    /**
     * The POI category handed to each PoiSearch.Query. It is empty for unknown types.
     */
    private String poiType;

    private RestaurantResultAdapter resultAdapter;

    PoiSearch poiSearch;

    /**
     * The current query. Load more and refresh change its page number in place and search again.
     */
    PoiSearch.Query poiQuery;

    /**
     * The list the adapter was built with. It is cleared and filled in place, never replaced, so
     * notifyDataSetChanged sees the changes.
     */
    List<PoiItem> poiItems;

    /**
     * The page count from the last successful search. Load more stops once currentPage reaches it.
     */
    int pageCount = 0;

    /**
     * Starts at 1 and is reset to 1 on refresh and on a typed search.
     */
    int currentPage = 1;

    /**
     * Chooses the item-click path: true returns the place as a result, false opens
     * PublishIndentActivity.
     */
    private boolean forResult = false;

    private void initLocation(){
        //初始化client
        locationClient = new AMapLocationClient(this.activity);
        //设置定位参数
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationCacheEnable(true);
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Only one fix is requested, so onLocationChanged runs once and builds poiSearch once.
        option.setOnceLocation(true);
        locationClient.setLocationOption(option);
        // 设置定位监听
        locationClient.setLocationListener(this);
        locationClient.startLocation();
    }

    /**
     * Sends no "theme" extra, so the search box starts empty.
     */
    public static void start(Context packageContext, String type) {
        Intent intent = new Intent(packageContext, SelectPlaceActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("forResult", false);
        packageContext.startActivity(intent);
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void initData2() {
        forResult = getIntent().getBooleanExtra("forResult", false);
        type = getIntent().getStringExtra("type");
        theme = getIntent().getStringExtra("theme");
        String title;
        // For example, type "7" gives poiType "餐饮服务" and the restaurant title. Any code not listed
        // gets an empty poiType and a generic title.
        switch (type) {
            case "6":
                poiType = "ktv";
                title = TITLE_KTV;
                break;
            case "1":
                poiType = "运动场馆";
                title = TITLE_SPORTS;
                break;
            case "8":
                poiType = "电影院";
                title = TITLE_CINEMA;
                break;
            case "7":
                poiType = "餐饮服务";
                title = TITLE_RESTAURANT;
                break;
            default:
                poiType = "";
                title = "选择地点";
                break;
        }
        mTitleView.setTitle(title);
        // The listener is the activity itself.
        mTitleView.setNavigationOnClickListener(this);
        // Location starts before the search box and list exist. poiItems and resultAdapter are
        // assigned further down.
        initLocation();

        SearchView.SearchAutoComplete mSearchEditText = (SearchView.SearchAutoComplete) mSearchView.findViewById(R.id.search_src_text);
        mSearchView.setQueryHint(TogetherTexts.getSearchHint(type));
        mSearchEditText.setHeight(DisplayUtils.dpToPx(30.0F));
        mSearchEditText.setTextSize(12.0F);
        ImageView v = (ImageView) mSearchView.findViewById(R.id.search_mag_icon);
        // One params object is applied to both the search and close icons, so both become 14 dp
        // square.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v.getLayoutParams();
        layoutParams.height = DisplayUtils.dpToPx(14.0F);
        layoutParams.width = DisplayUtils.dpToPx(14.0F);
        ImageView v2 = (ImageView) mSearchView.findViewById(R.id.search_close_btn);
        v.setLayoutParams(layoutParams);
        v2.setLayoutParams(layoutParams);

        // A non-empty theme fills the box without submitting. The first search reads it once the
        // location callback runs.
        if (!TextUtils.isEmpty(theme)) {
            mSearchView.setQuery(theme, false);
        }

        poiItems = new ArrayList<>();
        resultAdapter = new RestaurantResultAdapter(activity, poiItems);
        resultAdapter.setOnItemClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        mRecyclerView.setAdapter(resultAdapter);
        // skipInitialValue ignores the text present at subscription, such as the theme, and the
        // filter drops empty text. Clearing the box therefore leaves the old results in place.
        RxSearchView.queryTextChanges(mSearchView)
                .skipInitialValue()
                .filter(text -> !TextUtils.isEmpty(text))
                .subscribe(text -> {
                    // Before the location callback has run, its own search reads the box instead.
                    if (poiSearch == null) return;
                    poiItems.clear();
                    resultAdapter.notifyDataSetChanged();
                    currentPage = 1;
                    // Only the text, poiType and the city shown in the title view are set on this
                    // query. The PoiSearch object is reused.
                    poiQuery = new PoiSearch.Query(text.toString(), poiType, mTitleView.getCityView().getText().toString());
                    poiSearch.setQuery(poiQuery);
                    poiSearch.searchPOIAsyn();
                });
        // Load more and pull-to-refresh are handled by SelectPlaceRefreshListener, which works on
        // this activity's fields.
        mRefreshLayout.setOnRefreshLoadMoreListener(new SelectPlaceRefreshListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_ktv;
    }

    @Override
    protected void onDestroy() {
        // locationClient is always created in initData2, so it is not null here.
        locationClient.onDestroy();
        super.onDestroy();
    }

    /**
     * The picked place comes back under the "place" extra as a PoiItem.
     */
    public static void startForResult(Activity activity, int request, String type, String theme) {
        Intent intent = new Intent(activity, SelectPlaceActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("theme", theme);
        intent.putExtra("forResult", true);
        activity.startActivityForResult(intent, request);
    }

    @Override
    public void onItemClick(int position) {
        if (forResult) {
            Intent intent = new Intent();
            // position indexes poiItems directly, since the adapter shows that same list.
            intent.putExtra("place", poiItems.get(position));
            setResult(Activity.RESULT_OK, intent);
        } else {
            // Not waiting for a result, so the chosen place is handed straight to
            // PublishIndentActivity.
            PublishIndentActivity.startWithPlace(activity, type, poiItems.get(position));
        }
        finish();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // When the location is null or getErrorCode() is not 0, the search runs with an empty city and no
        // bound. Otherwise it is limited to the located city and a radius around the fix.
        if (aMapLocation == null || aMapLocation.getErrorCode() != 0) {
            ToastUtil.showShortToast("获取定位失败");
            // The empty city leaves the search unscoped, and no bound is set in this branch.
            poiQuery = new PoiSearch.Query(mSearchView.getQuery().toString(), poiType, "");
            poiQuery.setPageSize(20);
            poiQuery.setDistanceSort(true);
            poiQuery.setPageNum(currentPage);
            poiSearch = new PoiSearch(this.activity, poiQuery);
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();
        } else {
            // The title shows a shortened city name, while the query uses the full name from the
            // fix.
            mTitleView.setCity(RegionNames.shortName(aMapLocation.getCity()));
            poiQuery = new PoiSearch.Query(mSearchView.getQuery().toString(), poiType, aMapLocation.getCity());
            poiQuery.setPageSize(20);
            poiQuery.setDistanceSort(true);
            poiQuery.setPageNum(currentPage);
            poiSearch = new PoiSearch(this.activity, poiQuery);
            poiSearch.setOnPoiSearchListener(this);
            // Limits results to a 5000 circle around the fix. true turns on distance sorting.
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude()), 5000, true));
            poiSearch.searchPOIAsyn();

        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {

    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // Any other code leaves poiItems and pageCount unchanged and shows nothing.
        if (rCode == 1000) {
            // The page count of this result set. Load more compares currentPage against it.
            pageCount = poiResult.getPageCount();
            // With no Scheduler, this chain runs synchronously. Found POIs are appended. When none
            // come back, the suggestion keywords are emitted instead.
            io.reactivex.Flowable.just(poiResult)
                    .flatMap(r -> io.reactivex.Flowable.fromIterable(r.getPois().size() > 0 ? r.getPois() : r.getSearchSuggestionKeywords()))
                    .subscribe(r -> {
                        // Pages add up: refresh and new searches clear the list first, load more
                        // does not.
                        if (r instanceof PoiItem) { poiItems.add((PoiItem) r); }
                        else if (r instanceof String) {
                            // Each suggestion string empties the list, so a page with no POIs also
                            // drops earlier pages. For example, 20 items plus an empty page 2 with
                            // suggestions leaves 0 and shows the toast.
                            if (poiItems.size() > 0) {
                                poiItems.clear();
                            }
                        }
                    }, e -> ToastUtil.showShortToast(e.getMessage()), () -> {
                        // Runs once after all items, so the adapter refreshes once per page.
                        resultAdapter.notifyDataSetChanged();
                        if (poiItems.size() == 0) ToastUtil.showShortToast("没有找到相关地点");
                    });
        }
    }
}
