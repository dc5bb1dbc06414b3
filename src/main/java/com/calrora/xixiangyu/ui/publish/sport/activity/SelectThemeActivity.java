/*
 * Lets the user pick a tag or type a theme, and returns the text to the launching activity. start
 * opens the screen for a result with a type extra. initView titles the toolbar from that type,
 * shows a three-column grid backed by the themes list, and asks the presenter for sports or game
 * tags. The two show methods append the received tags to that same list and refresh the grid.
 * Tapping a tag copies the adapter's selection into the text field, and the done button returns
 * the trimmed field text under the key theme.
 */
package com.calrora.xixiangyu.ui.publish.sport.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.util.DisplayUtils;
import com.calrora.xixiangyu.util.TogetherTexts;
import com.calrora.xixiangyu.common.base.BaseActivity;
import com.calrora.xixiangyu.common.recycler.GridSpacingItemDecoration;
import com.calrora.xixiangyu.common.recycler.OnItemClickListener;
import com.calrora.xixiangyu.presenter.HomePresenter;
import com.calrora.xixiangyu.contract.TagListContract;
import com.calrora.xixiangyu.ui.publish.sport.adapter.ThemeAdapter;
import com.calrora.xixiangyu.ui.publish.sport.adapter.ThemeItem;
import com.calrora.xixiangyu.widget.BaseTitleToolbar;

import java.util.ArrayList;
import java.util.List;

public class SelectThemeActivity extends BaseActivity<HomePresenter> implements TagListContract.TagListView, OnItemClickListener {

    @BindView(R.id.toolbar_select_theme)
    BaseTitleToolbar mToolbar;
    @BindView(R.id.et_theme_custom)
    EditText mEtThemeCustom;
    @BindView(R.id.rv_select_theme)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_theme_done)
    TextView mTvThemeDone;
    private ThemeAdapter themeAdapter;

    /**
     * The type extra chooses both the toolbar title and which tag list loads; the caller receives
     * the result in onActivityResult under this requestCode.
     */
    public static void start(Activity activity, int requestCode, String type) {
        Intent intent = new Intent(activity, SelectThemeActivity.class);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The adapter stores this list itself rather than a copy, so tags added here show once
     * notifyDataSetChanged runs.
     */
    List<ThemeItem> themes = new ArrayList<>();


    @Override
    protected void initInject() {
        createActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_theme;
    }

    @Override
    protected void initView() {
        mToolbar.setNavigationOnClickListener(this);
        String type = getIntent().getStringExtra("type");
        mToolbar.setTitle(TogetherTexts.getTypeLabel(type));

        themeAdapter = new ThemeAdapter(activity, themes);
        mRecyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        // The span count of 3 matches the GridLayoutManager's columns; the 14 dp gap is converted
        // to pixels first.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DisplayUtils.dpToPx(14.0F), true));
        themeAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(themeAdapter);

        RxView.clicks(mTvThemeDone)
                .subscribe(o -> {
                    Intent intent = new Intent();
                    // The field may hold a tapped tag or free text; when it holds neither, the
                    // result is an empty string, not null.
                    intent.putExtra("theme",mEtThemeCustom.getText().toString().trim());
                    setResult(RESULT_OK, intent);
                    finish();
                });

        // Only type "1" loads the sports tags. Any other value, including a missing extra, takes the
        // game-tag branch.
        if (TextUtils.equals(type, "1")) {
            presenter.loadSportsTags();
        } else {
            presenter.loadGameTags();
        }
    }

    @Override
    public void showGameTags(List<String> tags) {
        // Each tag becomes an unselected item, appended after any items already in the list.
        for (String tag : tags) {
            ThemeItem item = new ThemeItem(tag, false);
            themes.add(item);
        }
        themeAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSportsTags(List<String> tags) {
        for (String tag : tags) {
            ThemeItem item = new ThemeItem(tag, false);
            themes.add(item);
        }
        themeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(int position) {
        // The position is ignored: the adapter updates its selection before calling here, so the
        // field shows the newly tapped tag, or becomes empty when the tap deselected it.
        mEtThemeCustom.setText(themeAdapter.getSelectedTheme());
    }
}
