/*
 * Screen for picking a profile background. It asks the presenter for the background list and shows
 * it in a three-column grid. Tapping an item asks the presenter to save that item's url. When the
 * presenter calls back through showError, the screen hands that url to its caller and closes.
 */
package com.calrora.xixiangyu.ui.userinfo.activity;

import android.content.Intent;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calrora.library.util.StatusBarUtil;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.util.DisplayUtils;
import com.calrora.xixiangyu.common.base.BaseActivity;
import com.calrora.xixiangyu.common.recycler.GridSpacingItemDecoration;
import com.calrora.xixiangyu.contract.BackgroundContract;
import com.calrora.xixiangyu.presenter.ProfilePresenter;
import com.calrora.xixiangyu.model.bean.system.BackgroundBean;
import com.calrora.xixiangyu.ui.userinfo.adapter.BackgroundAdapter;
import com.calrora.xixiangyu.widget.CenterTitleToolbar;

import java.util.ArrayList;
import java.util.List;

public class ModifyBackgroundActivity extends BaseActivity<ProfilePresenter> implements BackgroundContract.View2 {
    @BindView(R.id.toolbar_modify_bg)
    CenterTitleToolbar mToolbar;
    @BindView(R.id.rv_modify_background)
    RecyclerView recyclerView;

    private BackgroundAdapter adapter;

    /**
     * The adapter's own list, filled in place by showBackgrounds.
     */
    private List<BackgroundBean> backgrounds;

    @Override
    protected void initView() {
        StatusBarUtil.setColor(activity,
                ContextCompat.getColor(activity, R.color.colorPageBg));
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        mToolbar.setTitle("更换背景");
        mToolbar.setNavigationOnClickListener(view -> onBackPressedSupport());
        backgrounds = new ArrayList<>();
        adapter = new BackgroundAdapter(backgrounds);
        adapter.setOnItemClickListener(position -> {
            // The position indexes backgrounds, which is the adapter's list, so it matches the
            // tapped cell.
            presenter.saveBackground(backgrounds.get(position).getUrl());
        });
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        // Spacing of 8 dp converted to pixels, for a grid of 3 columns.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DisplayUtils.dpToPx(8), true));
        recyclerView.setAdapter(adapter);
        // Called after the adapter is attached, so the result has a list and a view to fill.
        presenter.loadBackgrounds();

    }

    @Override
    protected void initInject() {
        createActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_background;
    }

    @Override
    public void showBackgrounds(List<BackgroundBean> response) {
        // Appends rather than replacing, so each call adds to what is already shown.
        backgrounds.addAll(response);
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns the url in the "url" extra with RESULT_OK, so the caller's onActivityResult receives
     * it, and then closes this screen.
     */
    @Override
    public void showError(String url) {
        Intent intent = new Intent();
        intent.putExtra("url", url);
        setResult(RESULT_OK, intent);
        finish();
    }
}
