/*
 * Shows one movie's details above a list of nearby cinemas and returns the user's pick to the
 * activity that launched it. The caller uses start, which passes the movie ID as an extra.
 * initView then wires the title buttons, asks the presenter for the movie details and starts an
 * asynchronous AMap POI search around the stored location. showMovie fills the header and stores
 * the movie. onPoiSearched appends the results to the list that the adapter renders, and
 * onItemClick returns both the movie and the chosen cinema through setResult.
 */
package com.calrora.xixiangyu.ui.publish.film.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.bumptech.glide.Glide;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.common.base.BaseActivity;
import com.calrora.xixiangyu.common.recycler.DividerDecoration;
import com.calrora.xixiangyu.common.recycler.OnItemClickListener;
import com.calrora.xixiangyu.location.LocationStore;
import com.calrora.xixiangyu.model.bean.system.MovieBean;
import com.calrora.xixiangyu.presenter.MoviePresenter;
import com.calrora.xixiangyu.contract.MovieContract;
import com.calrora.xixiangyu.ui.publish.film.adapter.CinemaAdapter;
import com.calrora.xixiangyu.widget.CommonTitleView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class SelectCinemaActivity extends BaseActivity<MoviePresenter> implements MovieContract.MovieView, PoiSearch.OnPoiSearchListener, OnItemClickListener {
    @BindView(R.id.ctv_cinema)
    CommonTitleView mCtvCinema;
    @BindView(R.id.iv_film_detail_bg)
    ImageView mIvFilmDetailBg;
    @BindView(R.id.iv_film_detail_logo)
    ImageView mIvFilmDetailLogo;
    @BindView(R.id.tv_film_detail_name)
    TextView mTvFilmDetailName;
    @BindView(R.id.tv_film_detail_name_translate)
    TextView mTvFilmDetailNameTranslate;
    @BindView(R.id.tv_film_detail_score)
    TextView mTvFilmDetailScore;
    @BindView(R.id.tv_film_detail_type)
    TextView mTvFilmDetailType;
    @BindView(R.id.tv_film_detail_country)
    TextView mTvFilmDetailCountry;
    @BindView(R.id.tv_film_detail_time)
    TextView mTvFilmDetailTime;
    @BindView(R.id.tv_user_detail_more)
    TextView mTvUserDetailMore;
    @BindView(R.id.ll_film_detail_more)
    LinearLayout more;
    @BindView(R.id.tv_film_detail_director)
    TextView mTvFilmDetailDirector;
    @BindView(R.id.tv_film_detail_star)
    TextView mTvFilmDetailStar;
    @BindView(R.id.tv_film_detail_introduction)
    TextView mTvFilmDetailIntroduction;

    @BindView(R.id.rv_cinema)
    RecyclerView mRecyclerView;

    /**
     * Null until showMovie runs, so both result paths check it before adding the "film" extra.
     */
    private MovieBean movie;

    /**
     * The adapter holds this same list instance and onPoiSearched appends to it in place, so
     * replacing the list would leave the adapter showing a stale one.
     */
    private List<PoiItem> cinemas;
    private CinemaAdapter adapter;
    private PoiSearch poiSearch;
    private PoiSearch.Query query;

    /**
     * Any state other than VISIBLE, including INVISIBLE, counts as hidden here and becomes
     * VISIBLE.
     */
    private void toggleMore() {
        if (more.getVisibility() == View.VISIBLE) {
            more.setVisibility(View.GONE);
        } else
            more.setVisibility(View.VISIBLE);
    }

    /**
     * The result arrives in the caller's onActivityResult under requestCode. initView reads the
     * "movieId" extra back.
     */
    public static void start(Activity activity, int requestCode, int id) {
        Intent intent = new Intent(activity, SelectCinemaActivity.class);
        intent.putExtra("movieId", id);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initView() {
        // Finishing without setResult gives the caller RESULT_CANCELED, so SelectFilmActivity
        // ignores this exit.
        RxView.clicks(mCtvCinema.getBackView())
                .subscribe(o -> finish());
        // This returns without a "cinema" extra, so callers reading it get null. "film" is also
        // left out until showMovie has run.
        RxView.clicks(mCtvCinema.getRightButton()).subscribe(o -> {
            Intent intent = new Intent();
            if (movie != null)
                intent.putExtra("film", movie);
            setResult(RESULT_OK, intent);
            finish();
        });

        // A missing "movieId" extra falls back to 0.
        presenter.loadMovieDetail(getIntent().getIntExtra("movieId", 0));

        // The list and adapter must be set up before the search is started below, because
        // onPoiSearched writes into both.
        cinemas = new ArrayList<>();
        adapter = new CinemaAdapter(activity, cinemas);
        adapter.setOnItemClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerDecoration(activity, RecyclerView.VERTICAL).setMargin(16));
        mRecyclerView.setAdapter(adapter);

        // The second argument of the AMap query is the POI type, here the cinema category. The
        // keyword and city are empty, so the location set next is what narrows the search.
        query = new PoiSearch.Query("", "电影院", "");
        // The coordinates are read only once, when the activity is built.
        LatLonPoint point = new LatLonPoint(LocationStore.getLatitude(), LocationStore.getLongitude());
        query.setLocation(point);
        poiSearch = new PoiSearch(activity, query);
        poiSearch.setOnPoiSearchListener(this);
        // This returns at once; the matches are delivered later to onPoiSearched.
        poiSearch.searchPOIAsyn();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_cinema;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void onPoiSearched(PoiResult result, int i) {
        // 1000 is the success code of the POI search
        if (i == 1000) {
            // The POIs are collected into one list and added in a single notifyDataSetChanged.
            // Because no scheduler is set, this runs synchronously in the search callback. Any
            // error is shown as a toast instead of being thrown.
            io.reactivex.Flowable.fromIterable(result.getPois())
                    .toList()
                    .subscribe((Consumer<List>) list -> {
                        cinemas.addAll(list);
                        adapter.notifyDataSetChanged();
                    }, (Consumer<Throwable>) e -> {
                        showToast(e.getMessage());
                    });
        }
    }

    /**
     * Single-POI lookups are never started, so this listener method has nothing to handle.
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
    }

    /**
     * The position indexes cinemas, the same list the adapter draws, so the rows and the items
     * stay aligned.
     */
    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent();
        if (movie != null)
            intent.putExtra("film", movie);
        // PoiItem is Parcelable, and SelectFilmActivity reads it back with getParcelableExtra.
        intent.putExtra("cinema", cinemas.get(position));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void showMovie(MovieBean movie) {
        // Storing the movie lets both result paths include it from now on.
        this.movie = movie;
        Glide.with(activity).load(movie.getImg()).into(mIvFilmDetailLogo);
        // The same poster is also loaded blurred as the header backdrop.
        Glide.with(activity).load(movie.getImg())
                .transform(new jp.wasabeef.glide.transformations.BlurTransformation(25))
                .into(mIvFilmDetailBg);
        mTvFilmDetailName.setText(movie.getNm());
        mTvFilmDetailType.setText(movie.getCat());
        // For example, a score of 8.5 is shown as "8.5分".
        mTvFilmDetailScore.setText(String.format("%s分", movie.getSc()));
        mTvFilmDetailCountry.setText(String.format("%s分钟", movie.getDur()));
        mTvFilmDetailTime.setText(movie.getRt());
        mTvFilmDetailDirector.setText(movie.getDir());
        mTvFilmDetailStar.setText(String.format("主演:%s", movie.getStar()));
        mTvFilmDetailIntroduction.setText(movie.getDra());
        // The "more" toggle only starts working once the movie has loaded.
        RxView.clicks(mTvUserDetailMore).subscribe(o -> toggleMore());
    }
}
