/*
 * Two-tab screen listing related users: one tab for "我喜欢的" and one for "喜欢我的". Each tab is a
 * FriendsCommonFragment. start passes the tab to open in the "type" extra, and initTabs selects
 * it. The back button finishes the screen and the search button opens SearchActivity.
 */
package com.calrora.xixiangyu.ui.userinfo.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.common.base.BaseSimpleActivity;
import com.calrora.xixiangyu.adapter.FragmentTabAdapter;
import com.calrora.xixiangyu.ui.system.activity.SearchActivity;
import com.calrora.xixiangyu.ui.userinfo.fragment.FriendsCommonFragment;
import com.flyco.tablayout.SlidingScaleTabLayout;

import me.yokeyword.fragmentation.SupportFragment;

public class RelatedUserActivity extends BaseSimpleActivity {
    @BindView(R.id.tablayout)
    SlidingScaleTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.btn_back)
    View back;
    @BindView(R.id.search_btn)
    View searchBtn;

    /**
     * Tab indexes meant for start(). These are 0 and 1, while the fragments receive 1 and 2.
     */
    public static final int TYPE_I_LIKE = 0;
    public static final int TYPE_LIKE_ME = 1;

    private String[] tabTitles = {"我喜欢的", "喜欢我的"};
    /**
     * Built once per activity instance, in the same order as tabTitles, so index i pairs title i
     * with fragment i.
     */
    private SupportFragment[] mFragments = {FriendsCommonFragment.newInstance(1),
            FriendsCommonFragment.newInstance(2)
    };

    @Override
    protected void initData2() {
        RxView.clicks(back).subscribe(o -> finish());
        RxView.clicks(searchBtn).subscribe(o -> SearchActivity.start(activity));
        initTabs();
    }

    private void initTabs() {
        // A limit of 2 keeps both pages alive, so switching tabs does not rebuild them.
        mViewPager.setOffscreenPageLimit(2);
        FragmentTabAdapter pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), tabTitles, mFragments);

        mViewPager.setAdapter(pagerAdapter);
        tablayout.setViewPager(mViewPager);
        // Falls back to the first tab when the extra is missing.
        tablayout.setCurrentTab(getIntent().getIntExtra("type", 0));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_related_user;
    }

    public static void start(Context context, int type) {
        Intent starter = new Intent(context, RelatedUserActivity.class);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }
}
