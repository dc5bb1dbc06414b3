package com.calrora.xixiangyu.contract;

import com.calrora.xixiangyu.common.base.BaseView;
import com.calrora.xixiangyu.common.base.Presenter;
import com.calrora.xixiangyu.model.bean.system.MovieBean;

public interface MovieContract {
    interface MoviePresenter extends Presenter<MovieView> {

        /**
         * Takes an int movie id and yields a single MovieBean, not a list.
         */
        void loadMovieDetail(int movieId);
    }

    interface MovieView extends BaseView {

        void showMovie(MovieBean bean);
    }

}
