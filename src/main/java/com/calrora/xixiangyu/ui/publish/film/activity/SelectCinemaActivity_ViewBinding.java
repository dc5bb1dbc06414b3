/*
 * Binds views from the cinema-picker layout by ID into SelectCinemaActivity's fields and clears
 * those fields again on unbind. The one-argument constructor uses the window's decor view as the
 * search root. The two-argument constructor does the lookups, and unbind nulls the same fifteen
 * fields that it assigns.
 */
package com.calrora.xixiangyu.ui.publish.film.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.widget.CommonTitleView;

public class SelectCinemaActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private SelectCinemaActivity target;

    @UiThread
    public SelectCinemaActivity_ViewBinding(SelectCinemaActivity target) {
        // The decor view is the root of the whole window, so every ID below is searched within the
        // activity's full layout.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is taken into a local first so the field can be cleared before the views are
        // released.
        SelectCinemaActivity target = this.target;
        if (target == null) {
            // A second call to unbind fails here, because the first call has already nulled
            // target.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing the reference first means any later unbind call takes the exception branch.
            this.target = null;
            // Nulling the views lets them be garbage-collected once the activity no longer needs
            // them.
            target.mCtvCinema = null;
            target.mIvFilmDetailBg = null;
            target.mIvFilmDetailLogo = null;
            target.mTvFilmDetailName = null;
            target.mTvFilmDetailNameTranslate = null;
            target.mTvFilmDetailScore = null;
            target.mTvFilmDetailType = null;
            target.mTvFilmDetailCountry = null;
            target.mTvFilmDetailTime = null;
            target.mTvUserDetailMore = null;
            target.more = null;
            target.mTvFilmDetailDirector = null;
            target.mTvFilmDetailStar = null;
            target.mTvFilmDetailIntroduction = null;
            target.mRecyclerView = null;
        }
    }

    @UiThread
    public SelectCinemaActivity_ViewBinding(SelectCinemaActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType looks up the ID under source and casts the view to the given
        // class. If the view is missing or has the wrong type, it throws an error whose message
        // includes the quoted field description.
        target.mCtvCinema = Utils.findRequiredViewAsType(source, R.id.ctv_cinema, "field 'mCtvCinema'", CommonTitleView.class);
        target.mIvFilmDetailBg = Utils.findRequiredViewAsType(source, R.id.iv_film_detail_bg, "field 'mIvFilmDetailBg'", ImageView.class);
        target.mIvFilmDetailLogo = Utils.findRequiredViewAsType(source, R.id.iv_film_detail_logo, "field 'mIvFilmDetailLogo'", ImageView.class);
        target.mTvFilmDetailName = Utils.findRequiredViewAsType(source, R.id.tv_film_detail_name, "field 'mTvFilmDetailName'", TextView.class);
        target.mTvFilmDetailNameTranslate = Utils.findRequiredViewAsType(source, R.id.tv_film_detail_name_translate, "field 'mTvFilmDetailNameTranslate'", TextView.class);
        target.mTvFilmDetailScore = Utils.findRequiredViewAsType(source, R.id.tv_film_detail_score, "field 'mTvFilmDetailScore'", TextView.class);
        target.mTvFilmDetailType = Utils.findRequiredViewAsType(source, R.id.tv_film_detail_type, "field 'mTvFilmDetailType'", TextView.class);
        target.mTvFilmDetailCountry = Utils.findRequiredViewAsType(source, R.id.tv_film_detail_country, "field 'mTvFilmDetailCountry'", TextView.class);
        target.mTvFilmDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_film_detail_time, "field 'mTvFilmDetailTime'", TextView.class);
        target.mTvUserDetailMore = Utils.findRequiredViewAsType(source, R.id.tv_user_detail_more, "field 'mTvUserDetailMore'", TextView.class);
        // This is the collapsible section that toggleMore shows and hides.
        target.more = Utils.findRequiredViewAsType(source, R.id.ll_film_detail_more, "field 'more'", LinearLayout.class);
        target.mTvFilmDetailDirector = Utils.findRequiredViewAsType(source, R.id.tv_film_detail_director, "field 'mTvFilmDetailDirector'", TextView.class);
        target.mTvFilmDetailStar = Utils.findRequiredViewAsType(source, R.id.tv_film_detail_star, "field 'mTvFilmDetailStar'", TextView.class);
        target.mTvFilmDetailIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_film_detail_introduction, "field 'mTvFilmDetailIntroduction'", TextView.class);
        // The list is bound last; initView later gives it its layout manager and adapter.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_cinema, "field 'mRecyclerView'", RecyclerView.class);
    }
}
