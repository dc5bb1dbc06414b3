/*
 * Forwards each movie list emitted for a ListPresenter request to that presenter's view via
 * showMovies; the view given to ApiErrorSubscriber handles the failure side.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.model.bean.system.MovieBean;

import java.util.List;

class MovieListObserver extends ApiErrorSubscriber<List<MovieBean>> {
    final ListPresenter presenter;

    MovieListObserver(ListPresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(List<MovieBean> movies) {
        presenter.view.showMovies(movies);
    }
}
