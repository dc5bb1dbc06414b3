/*
 * Lets the user choose a destination and passes it on to the travel form. Tab changes go to
 * DestinationTabListener, and a tapped tag or a non-blank search both go to selectDestination.
 * That method opens PublishTravelActivity with the name and closes this screen.
 */
package com.calrora.xixiangyu.ui.publish.travel.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.common.base.BaseSimpleActivity;
import com.calrora.xixiangyu.feature.home.entity.TabEntity;
import com.calrora.xixiangyu.ui.publish.travel.adapter.DestinationAdapter;
import com.calrora.xixiangyu.widget.CenterTitleToolbar;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

/**
 * First step of a travel indent: the destination, from the domestic, abroad or nearby groups, or
 * typed into the search box. The choice opens PublishTravelActivity.
 */
public class TravelDestinationActivity extends BaseSimpleActivity {

    @BindView(R.id.toolbar_destination)
    CenterTitleToolbar mToolbar;
    @BindView(R.id.search_destination)
    SearchView mSearchView;
    @BindView(R.id.tl_travel_destination)
    CommonTabLayout mTabLayout;
    @BindView(R.id.rv_travel_destination)
    RecyclerView mRecyclerView;

    DestinationAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, TravelDestinationActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_travel_destination;
    }

    @Override
    protected void initData2() {
        setStatusBarColor(R.color.colorPageBg, true);
        mToolbar.setNavigationOnClickListener(v -> finish());

        // A tapped destination tag is passed straight to selectDestination.
        adapter = new DestinationAdapter(activity).setOnTagSelectedListener(this::selectDestination);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.setAdapter(adapter);

        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        tabs.add(new TabEntity("国内"));
        tabs.add(new TabEntity("国外"));
        tabs.add(new TabEntity("周边"));
        mTabLayout.setTabData(tabs);
        DestinationTabListener tabListener = new DestinationTabListener(this);
        mTabLayout.setOnTabSelectListener(tabListener);
        // The first tab's list is loaded the same way a tab change loads it.
        tabListener.onTabSelect(0);

        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Blank queries are ignored and the trimmed text is used, so "  abc " opens the
                // form with "abc".
                if (!TextUtils.isEmpty(query.trim())) {
                    selectDestination(query.trim());
                }
                // Returning true tells SearchView the submit was handled, so it skips its default
                // action.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing does not filter the lists; only a submit acts.
                return false;
            }
        });
    }

    private void selectDestination(String destination) {
        PublishTravelActivity.start(activity, destination);
        // Finishing here means Back from the form skips this picker.
        finish();
    }
}
