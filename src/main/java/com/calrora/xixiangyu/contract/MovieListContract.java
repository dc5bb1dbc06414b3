/*
 * Pairs a movie-list view with a presenter typed on it; loadMovies takes no arguments, and the
 * only callback is showMovies with a list.
 */
package com.calrora.xixiangyu.contract;

import com.calrora.xixiangyu.model.bean.system.MovieBean;

import java.util.List;

import com.calrora.xixiangyu.common.base.Presenter;
import com.calrora.xixiangyu.common.base.View2;

public interface MovieListContract {

    interface MovieListView extends View2 {
        void showMovies(List<MovieBean> list);
    }

    interface MovieListPresenter extends Presenter<MovieListView> {
        void loadMovies();
    }
}
