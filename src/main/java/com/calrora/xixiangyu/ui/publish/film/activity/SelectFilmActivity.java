/*
 * Lists movies and, when one is tapped, opens the cinema picker for that movie with request code
 * 116. When the picker returns OK, this screen either hands the result back to its own caller or
 * opens PublishIndentActivity with the film and cinema. Which of the two happens depends on the
 * static returnResult flag, set by whichever of the two start methods was used last.
 */
package com.calrora.xixiangyu.ui.publish.film.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.services.core.PoiItem;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.common.base.BaseActivity;
import com.calrora.xixiangyu.common.recycler.OnItemClickListener;
import com.calrora.xixiangyu.model.bean.system.MovieBean;
import com.calrora.xixiangyu.presenter.ListPresenter;
import com.calrora.xixiangyu.contract.MovieListContract;
import com.calrora.xixiangyu.ui.publish.common.PublishIndentActivity;
import com.calrora.xixiangyu.ui.publish.film.adapter.FilmListAdapter;
import com.calrora.xixiangyu.widget.CenterTitleToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SelectFilmActivity extends BaseActivity<ListPresenter> implements MovieListContract.MovieListView, OnItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar_film)
    CenterTitleToolbar mToolbar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private List<MovieBean> films;
    private FilmListAdapter adapter;
    /**
     * Static, so it is shared by every instance. A launch that skips both start methods keeps
     * whatever value was last set.
     */
    private static boolean returnResult = false;

    public static void start(Context context) {
        // In this mode, a picked cinema leads on to PublishIndentActivity instead of returning a
        // result.
        returnResult = false;
        Intent intent = new Intent(context, SelectFilmActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        mToolbar.setNavigationOnClickListener(view -> finish());

        films = new ArrayList<>();
        adapter = new FilmListAdapter(activity, films);
        adapter.setOnItemClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.setAdapter(adapter);
        // Load-more is turned off because loadMovies fetches the whole list in one call.
        mRefreshLayout.setEnableAutoLoadMore(false);
        mRefreshLayout.setEnableLoadMore(false);

        // The movies arrive through showMovies.
        presenter.loadMovies();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_film;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void showMovies(List<MovieBean> movies) {
        // Each call appends, so repeated deliveries add to the list instead of replacing it.
        films.addAll(movies);
        adapter.notifyDataSetChanged();
    }

    @SuppressLint("MissingSuperCall")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 116 matches the request code used in onItemClick. Other codes, and cancelled pickers,
        // are ignored.
        if (resultCode == RESULT_OK && requestCode == 116) {
            if (returnResult) {
                // The picker's intent is forwarded unchanged, so the caller receives the same
                // "film" and "cinema" extras.
                setResult(RESULT_OK, data);
                finish();
            }else {
                // An extra that the picker did not set comes back as null and is passed on to
                // startWithFilm as null.
                MovieBean bean = (MovieBean) data.getSerializableExtra("film");
                PoiItem cinema = data.getParcelableExtra("cinema");
                // This screen stays open underneath the new one.
                PublishIndentActivity.startWithFilm(activity, bean, cinema);
            }
        }
    }

    public static void startForResult(Activity activity, int requestCode) {
        // The flag is set before launching, so onActivityResult returns the pick to this caller.
        returnResult = true;
        Intent intent = new Intent(activity, SelectFilmActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onItemClick(int position) {
        // The position indexes films, the list the adapter renders, and only the movie's ID is
        // passed on.
        SelectCinemaActivity.start(activity, 116, films.get(position).getId());
    }
}
