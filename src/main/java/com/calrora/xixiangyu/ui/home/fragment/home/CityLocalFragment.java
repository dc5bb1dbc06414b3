/*
 * Shows a two-column staggered grid of nearby users, paged through VicinityUserPresenter with one
 * UserListReqBean that every request reuses. Filters reach that request two ways: quick filters,
 * from the cached home-filter list or the adapter's callback, go through applyFilters, which
 * copies them in and triggers a refresh. Advanced results go through applyFilter, which rewrites
 * the locality, label, age and height fields and loads the first page directly. The presenter
 * answers through showFirstPage and appendNextPage, and index 0 of users is a blank bean ahead of
 * the loaded users.
 */
package com.calrora.xixiangyu.ui.home.fragment.home;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.util.DisplayUtils;
import com.calrora.xixiangyu.common.base.BaseMvpFragment;
import com.calrora.xixiangyu.common.recycler.GridSpacingItemDecoration;
import com.calrora.xixiangyu.adapter.VicinityUserAdapter;
import com.calrora.xixiangyu.presenter.VicinityUserPresenter;
import com.calrora.xixiangyu.contract.VicinityUserListContract;
import com.calrora.xixiangyu.utils.CacheStore;
import com.calrora.xixiangyu.model.bean.infomation.FilterResultBean;
import com.calrora.xixiangyu.model.bean.system.HomeFilterBean;
import com.calrora.xixiangyu.model.bean.user.VicinityUserBean;
import com.calrora.xixiangyu.ui.home.bean.UserListReqBean;
import com.calrora.xixiangyu.ui.main.activity.AdvancedFilterActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * @description: 同城本地
 */
public class CityLocalFragment extends BaseMvpFragment<VicinityUserPresenter> implements VicinityUserListContract.VicinityUserListView {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Created in initView with users and filters; showFirstPage and appendNextPage notify it after
     * each change to users.
     */
    private VicinityUserAdapter userAdapter;
    List<VicinityUserBean> users = new ArrayList<>();

    List<HomeFilterBean> filters = new ArrayList<>();

    /**
     * Single request object shared by every load: filter and advanced-filter fields accumulate on
     * it, and CityLocalRefreshListener sends it for both refresh and load-more.
     */
    UserListReqBean userListReq = new UserListReqBean();

    /**
     * Read on each call, so the age ranges in applyFilter are worked out against the device's
     * current calendar year.
     */
    public static int currentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * Matches each filter by key: sex, orderType and type each fill one slot of the request, and
     * other keys are ignored. If a key appears twice, the later filter wins. autoRefresh then
     * starts a refresh, which reaches onRefresh in CityLocalRefreshListener and reloads the first
     * page with the updated request.
     */
    private void applyFilters() {
        for (HomeFilterBean filter : filters) {
            if (TextUtils.equals(filter.getKey(), "sex"))
                userListReq.setSexHomeFilter(filter);
            if (TextUtils.equals(filter.getKey(), "orderType"))
                userListReq.setConditionHomeFilter(filter);
            if (TextUtils.equals(filter.getKey(), "type"))
                userListReq.setFunctionHomeFilter(filter);
        }
        mRefreshLayout.autoRefresh();
    }

    /**
     * Stores the page position in the arguments; initView reads it back and tags the root view
     * with it.
     */
    public static CityLocalFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        CityLocalFragment fragment = new CityLocalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void inject() {
        createComponent().inject(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Needs the arguments set by newInstance; without them getArguments() returns null here.
        getView().setTag(getArguments().getInt("position"));

        // position 0 holds an empty placeholder bean
        users.add(new VicinityUserBean());
        // Two vertical columns; the spacing decoration is given the same span count of 2 and 3dp
        // of spacing.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, DisplayUtils.dpToPx(3.0F), true));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setLayoutManager(manager);
        userAdapter = new VicinityUserAdapter(users, filters);
        mRecyclerView.setAdapter(userAdapter);

        // The adapter hands back a filter list, which replaces the fragment's field and is applied
        // at once, so the list refreshes.
        userAdapter.setListener(filters -> {
            this.filters = filters;
            applyFilters();
        });

        mRecyclerView.addOnScrollListener(new CityLocalScrollListener(this));

        userAdapter.setOnItemClickListener(new CityLocalItemClickListener(this));
        mRefreshLayout.setOnRefreshLoadMoreListener(new CityLocalRefreshListener(this));

        // Seeds the filters from the cache and applies them, so the first refresh already carries
        // them.
        List<HomeFilterBean> list = CacheStore.getHomeFilters();
        filters.addAll(list);
        applyFilters();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_swipe_recycler_view;
    }

    @Override
    public void showFirstPage(List<VicinityUserBean> users) {
        mRefreshLayout.finishRefresh();
        // Load-more stays on only when exactly 20 users came back; 19 or 21 both turn it off.
        mRefreshLayout.setEnableLoadMore(users.size() != 20 ? false : true);
        // Rebuilds the list as the blank bean plus the new page, so a first page of 20 users gives
        // 21 entries.
        this.users.clear();
        this.users.add(new VicinityUserBean());
        this.users.addAll(users);
        userAdapter.notifyDataSetChanged();
    }

    @Override
    public void appendNextPage(List<VicinityUserBean> users) {
        mRefreshLayout.setEnableLoadMore(users.size() != 20 ? false : true);
        mRefreshLayout.finishLoadMore();
        this.users.addAll(users);
        // The range starts where the new page begins: 21 entries before plus 20 new gives size 41,
        // so items 21 to 40 are reported as inserted.
        userAdapter.notifyItemRangeInserted(this.users.size() - users.size(), users.size());
    }

    /**
     * Each call starts from an empty locality, label, age and height, so a field left blank in
     * this result clears any earlier value instead of keeping it. Unlike applyFilters, it calls
     * loadFirstPage itself rather than going through a refresh.
     */
    public void applyFilter(FilterResultBean result) {
        userListReq.setLocality("");
        userListReq.setUserLabel("");
        userListReq.setAge_begin("");
        userListReq.setAge_end("");
        userListReq.setHeight_begin("");
        userListReq.setHeight_end("");
        if (!TextUtils.isEmpty(result.getLocality()))
            userListReq.setLocality(result.getLocality());
        if (!TextUtils.isEmpty(result.getUserLabel()))
            userListReq.setUserLabel(result.getUserLabel());

        //年龄
        if (!TextUtils.isEmpty(result.getAge())) {
            List<String> list = Arrays.asList(AdvancedFilterActivity.ageOptions);
            if (list.contains(result.getAge())) {
                // preset options are birth-year ranges, converted to ages here
                if (TextUtils.equals(result.getAge(), list.get(0))) {
                    // For the first preset, the ages run from currentYear()-1989 up to
                    // currentYear()-1980, so the top is nine above the bottom.
                    userListReq.setAge_begin(String.valueOf(currentYear() - 1989));
                    userListReq.setAge_end(String.valueOf(currentYear() - 1980));
                }
                if (TextUtils.equals(result.getAge(), list.get(1))) {
                    userListReq.setAge_begin(String.valueOf(currentYear() - 1999));
                    userListReq.setAge_end(String.valueOf(currentYear() - 1990));
                }
                // The third preset sets only an upper age, currentYear()-2000, and leaves the
                // lower bound empty.
                if (TextUtils.equals(result.getAge(), list.get(2)))
                    userListReq.setAge_end(String.valueOf(currentYear() - 2000));
            } else {
                // Custom text is split on '-'. "25-30" sets both bounds, and a side equal to 不限 is
                // skipped, so "不限-30" sets only the upper age.
                String[] age = result.getAge().split("-");
                if (!TextUtils.equals("不限", age[0]))
                    userListReq.setAge_begin(age[0]);
                if (!TextUtils.equals("不限", age[1]))
                    userListReq.setAge_end(age[1]);
            }
        }

        //身高
        if (!TextUtils.isEmpty(result.getHeight())) {
            List<String> list = Arrays.asList(AdvancedFilterActivity.heightOptions);
            // The presets map to fixed heights: the first gives at most 165, the second 165 to
            // 170, and the third at least 170.
            if (list.contains(result.getHeight())) {
                if (TextUtils.equals(result.getHeight(), list.get(0)))
                    userListReq.setHeight_end(String.valueOf(165));
                if (TextUtils.equals(result.getHeight(), list.get(1))) {
                    userListReq.setHeight_begin(String.valueOf(165));
                    userListReq.setHeight_end(String.valueOf(170));
                }
                if (TextUtils.equals(result.getHeight(), list.get(2)))
                    userListReq.setHeight_begin(String.valueOf(170));
            } else {
                // Same split rule as for age: "160-不限" sets only the lower height.
                String[] age = result.getHeight().split("-");
                if (!TextUtils.equals("不限", age[0]))
                    userListReq.setHeight_begin(age[0]);
                if (!TextUtils.equals("不限", age[1]))
                    userListReq.setHeight_end(age[1]);
            }
        }
        // Loads page one directly with the rewritten request.
        presenter.loadFirstPage(userListReq);
    }
}
