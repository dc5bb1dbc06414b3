/*
 * Hosts two swipeable pages, a video list and a city-local list, under a scaling tab bar, and
 * keeps the title-bar controls in step with the visible page. Swipes and tab taps both go to
 * selectFragment, which records currentFragment and swaps the search button with the publish
 * button. Filter criteria come back through onActivityResult, are summed up in the conditions
 * label and handed to the city-local page. Publishing first asks the presenter, whose
 * showCanPublishMood callback opens either PublishMoodActivity or a PublishTipDialog.
 */
package com.calrora.xixiangyu.ui.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.common.base.BaseMvpFragment;
import com.calrora.xixiangyu.contract.SettingsContract;
import com.calrora.xixiangyu.adapter.FragmentTabAdapter;
import com.calrora.xixiangyu.model.bean.infomation.FilterResultBean;
import com.calrora.xixiangyu.presenter.AccountPresenter;
import com.calrora.xixiangyu.ui.home.fragment.home.CityLocalFragment;
import com.calrora.xixiangyu.ui.home.fragment.home.VideoFragment;
import com.calrora.xixiangyu.ui.main.activity.AdvancedFilterActivity;
import com.calrora.xixiangyu.ui.mood.activity.PublishMoodActivity;
import com.calrora.xixiangyu.util.UserStatusChecks;
import com.calrora.xixiangyu.utils.StatusBarUtils2;
import com.calrora.xixiangyu.widget.PublishTipDialog;
import com.flyco.tablayout.SlidingScaleTabLayout;

import com.jakewharton.rxbinding2.view.RxView;
import me.yokeyword.fragmentation.SupportFragment;

public class HomeFragment extends BaseMvpFragment<AccountPresenter> implements SettingsContract.SettingsView {

    @BindView(R.id.tablayout)
    SlidingScaleTabLayout tabLayout;

    @BindView(R.id.title_bar)
    View titleBar;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.search)
    View search;

    @BindView(R.id.publish_video)
    ImageView publishVideo;

    @BindView(R.id.cancel_btn)
    ImageView cancelBtn;

    @BindView(R.id.conditions)
    TextView conditions;

    /**
     * The order matters: index 0 must be VideoFragment and index 1 CityLocalFragment, to match
     * titles and the index 1 used in initData.
     */
    SupportFragment[] fragments = {VideoFragment.newInstance(0), CityLocalFragment.newInstance(1)};

    private String[] titles = {"视频", "同城"};

    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {

    }

    private void showPublishDialog() {
        // TrendPublishTipListener routes this same value, 1001, to publishMood.
        // HomePublishTipListener ignores the value and always starts PublishMoodActivity on pay.
        PublishTipDialog dialog = PublishTipDialog.newInstance(1001);

        dialog.show(getChildFragmentManager(), "publishDialog");

        dialog.setListener(new HomePublishTipListener(this));
    }

    /**
     * position must index fragments, so it must be 0 or 1. Example: swiping to page 0 makes
     * VideoFragment current, hides search (8 is View.GONE) and shows publishVideo (0 is
     * View.VISIBLE). Page 1 does the reverse.
     */
    final void selectFragment(int position) {

        this.currentFragment = fragments[position];
        if (this.currentFragment instanceof VideoFragment) {
            this.search.setVisibility(8);
            this.publishVideo.setVisibility(0);
        } else {
            this.search.setVisibility(0);
            this.publishVideo.setVisibility(8);
        }
    }

    @Override
    protected void initData() {
        StatusBarUtils2.setTitleBar(getActivity(), this.titleBar);
        this.filterResult = new FilterResultBean();
        this.viewPager.setAdapter(new FragmentTabAdapter(getChildFragmentManager(), this.titles, this.fragments));
        // The limit of 3 is more than the two pages, so both pages stay attached while swiping.
        this.viewPager.setOffscreenPageLimit(3);
        this.tabLayout.setViewPager(this.viewPager);
        // The page listener is added only after this call, so this first selection is not
        // reported. The next lines set page 1's button state and currentFragment by hand.
        this.viewPager.setCurrentItem(1);
        this.search.setVisibility(0);
        this.publishVideo.setVisibility(8);
        this.currentFragment = this.fragments[1];
        this.viewPager.addOnPageChangeListener(new HomePageChangeListener(this));
        this.tabLayout.setOnTabSelectListener(new HomeTabListener(this));

        RxView.clicks(this.search).subscribe(aVoid -> AdvancedFilterActivity.start(this, filterResult));

        RxView.clicks(this.cancelBtn).subscribe(aVoid -> {
            // While a filter is applied, the button clears it: it resets the label, icon and flag
            // and gives the city-local page an empty FilterResultBean. Otherwise it opens the
            // filter screen with the current criteria.
            if (filterApplied) {
                conditions.setText("全部");
                cancelBtn.setImageResource(R.drawable.bar_icon_filter);
                filterApplied = false;
                filterResult = new FilterResultBean();
                if (currentFragment instanceof CityLocalFragment) {
                    ((CityLocalFragment) currentFragment).applyFilter(filterResult);
                }
            } else {
                AdvancedFilterActivity.start(this, filterResult);
            }
        });

        RxView.clicks(this.publishVideo).subscribe(aVoid -> presenter.checkCanPublishMood());
    }

    @Override
    protected void inject() {

        createComponent().inject(this);
    }

    @Override
    public void showCanPublishIndent() {

    }

    @Override
    public void showCanPublishMood() {
        // The dialog opens when setup is complete but the user is not logged in, or when setup is
        // incomplete and the user is not authenticated. Every other case goes straight to
        // PublishMoodActivity.
        if (UserStatusChecks.isSetupComplete() && !UserStatusChecks.isLoggedIn()){
            showPublishDialog();
            return;
        }
        if (!UserStatusChecks.isSetupComplete() && !UserStatusChecks.isAuthenticated()){
            showPublishDialog();
            return;
        }
        PublishMoodActivity.start(context,3);
    }

    FilterResultBean filterResult;
    boolean filterApplied = false;
    SupportFragment currentFragment;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Only request code 546 is handled; any other code, or a result that is not OK, leaves
            // the filter as it was.
            switch (requestCode) {
                // 筛选条件返回
                case 546:
                    filterResult = (FilterResultBean) data.getExtras().getSerializable("filter_result");
                    // Locality ends with a space, and age and height each add a word and a dot, so
                    // the last character is always a separator.
                    StringBuffer conditionBuffer = new StringBuffer();

                    if (!TextUtils.isEmpty(filterResult.getLocality())) {
                        conditionBuffer.append(filterResult.getLocality());
                        conditionBuffer.append(" ");
                    }
                    if (!TextUtils.isEmpty(filterResult.getAge())) {
                        conditionBuffer.append("年龄");
                        conditionBuffer.append(".");
                    }
                    if (!TextUtils.isEmpty(filterResult.getHeight())) {
                        conditionBuffer.append("身高");
                        conditionBuffer.append(".");
                    }


                    if (TextUtils.isEmpty(conditionBuffer.toString())) {
                        conditions.setText("全部");
                        cancelBtn.setImageResource(R.drawable.bar_icon_filter);
                        filterApplied = false;
                    } else {
                        filterApplied = true;
                        cancelBtn.setImageResource(R.drawable.clear_search);
                        // Drops that trailing separator. Example: locality L with age set builds
                        // "L 年龄." and shows "L 年龄"; locality alone builds "L " and shows "L".
                        conditions.setText(conditionBuffer.deleteCharAt(conditionBuffer.toString().length() - 1).toString());
                    }
                    // The new criteria reach the city-local page only when it is the page
                    // currently shown.
                    if (currentFragment instanceof CityLocalFragment) {
                        ((CityLocalFragment) currentFragment).applyFilter(filterResult);
                    }
                    break;
            }
        }
    }
}
