/*
 * Shows the message area as a one-page ViewPager with a recent-contacts list under a tab bar, plus
 * a button that opens RelatedUserActivity with 0. The swipe and tab listeners both call
 * selectFragment, which only records currentFragment. Unlike HomeFragment, no title-bar control
 * changes with the page.
 */
package com.calrora.xixiangyu.ui.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.adapter.FragmentTabAdapter;
import com.calrora.xixiangyu.common.base.BaseSimpleFragment;
import com.calrora.xixiangyu.ui.im.fragment.RecentContactsTabFragment;
import com.calrora.xixiangyu.ui.userinfo.activity.RelatedUserActivity;
import com.calrora.xixiangyu.utils.StatusBarUtils2;
import com.flyco.tablayout.SlidingScaleTabLayout;

import com.jakewharton.rxbinding2.view.RxView;
import me.yokeyword.fragmentation.SupportFragment;

public class MessageFragment extends BaseSimpleFragment {

    @BindView(R.id.tablayout)
    SlidingScaleTabLayout tabLayout;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.title_bar)
    View titleBar;

    @BindView(R.id.related_attention)
    ImageView relatedAttention;

    /**
     * Must stay index-aligned with titles. selectFragment indexes this array, so a listener can
     * only pass position 0.
     */
    private SupportFragment[] fragments = {RecentContactsTabFragment.newInstance(0)};

    private String[] titles = {"消息"};

    public static MessageFragment newInstance() {
        Bundle args = new Bundle();
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_ly;
    }

    @Override
    protected void initData() {
        StatusBarUtils2.setTitleBar(getActivity(), titleBar);
        RxView.clicks(relatedAttention).subscribe(aVoid -> {
            RelatedUserActivity.start(context,0);
        });
        viewPager.setAdapter(new FragmentTabAdapter(getChildFragmentManager(), titles, fragments));
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setViewPager(viewPager);
        // The listeners are added only after this call, so currentFragment is set by hand to match
        // the first page.
        viewPager.setCurrentItem(0);
        currentFragment = fragments[0];
        viewPager.addOnPageChangeListener(new MessagePageChangeListener(this));
        tabLayout.setOnTabSelectListener(new MessageTabListener(this));
    }
    private SupportFragment currentFragment ;
    final void selectFragment(int position) {
        this.currentFragment = fragments[position];
    }
}
