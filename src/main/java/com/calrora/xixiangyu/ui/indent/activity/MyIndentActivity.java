/*
 * Shows the user's own invitations in two tabs, each backed by a MyIndentFragment. The first tab
 * uses newInstance(false) and the second newInstance(true), with titles added in the same order.
 * Tab selection is handled by MyIndentTabListener, which receives this activity.
 */
package com.calrora.xixiangyu.ui.indent.activity;

import android.content.Context;
import android.content.Intent;

import butterknife.BindView;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.common.base.BaseSimpleActivity;
import com.calrora.xixiangyu.feature.home.entity.TabEntity;
import com.calrora.xixiangyu.ui.indent.fragment.MyIndentFragment;
import com.calrora.xixiangyu.widget.CenterTitleToolbar;
import com.flyco.tablayout.CommonTabLayout;

import java.util.ArrayList;

import me.yokeyword.fragmentation.SupportFragment;

public class MyIndentActivity extends BaseSimpleActivity {

    @BindView(R.id.toolbar_my_indent) CenterTitleToolbar toolbar;
    @BindView(R.id.ctl_my_indent) CommonTabLayout mTabLayout;

    /**
     * Its order must match mFragments, since the tab position is used as the fragment index.
     */
    private ArrayList<com.flyco.tablayout.listener.CustomTabEntity> tabEntities = new ArrayList<>();

    /**
     * Index 0 is the "我的发布" tab and index 1 the "成功邀约" tab.
     */
    SupportFragment[] mFragments = new SupportFragment[2];

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyIndentActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_indent;
    }

    @Override
    protected void initData2() {
        setStatusBarColor(R.color.colorPageBg, true);
        toolbar.setNavigationOnClickListener(v -> finish());
        mFragments[0] = MyIndentFragment.newInstance(false);
        mFragments[1] = MyIndentFragment.newInstance(true);
        tabEntities.add(new TabEntity("我的发布"));
        tabEntities.add(new TabEntity("成功邀约"));
        mTabLayout.setTabData(tabEntities);
        mTabLayout.setOnTabSelectListener(new MyIndentTabListener(this));
        // Loads both fragments into R.id.container and shows index 0 first, matching the initially
        // selected tab.
        loadMultipleRootFragment(R.id.container, 0, mFragments);
    }
}
