/*
 * Loads one movie's details: loadMovieDetail sends the id through a signed ApiFacade request,
 * applies ioToMain and unwrapResponse, and shows the resulting MovieBean on the view. It
 * subscribes with two lambdas instead of an ApiErrorSubscriber, so a failure is only logged and
 * the view gets no error callback.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.BasePresenter;
import com.calrora.xixiangyu.common.reactive.RxTransformers;
import com.calrora.xixiangyu.contract.MovieContract;
import com.calrora.xixiangyu.model.ApiFacade;
import com.calrora.xixiangyu.model.bean.system.MovieBean;
import com.calrora.xixiangyu.signing.RequestParams;
import com.calrora.xixiangyu.signing.SignatureProvider;

import android.util.Log;

import javax.inject.Inject;

public class MoviePresenter extends BasePresenter<MovieContract.MovieView> implements MovieContract.MoviePresenter{
    private ApiFacade dataModel;

    @Inject
    public MoviePresenter (ApiFacade dataModel) {
        this.dataModel = dataModel;
    }

    @Override
    public void loadMovieDetail(int movieId) {
        RequestParams parameter = new RequestParams();
        // The int movieId is sent as its decimal string, for example 42 becomes "42".
        parameter.addParam("id",String.valueOf(movieId));
        addDisposable(dataModel.getMovieDetail(SignatureProvider.sign(parameter.getTimestamp()),parameter.toSignedMap())
        .compose(RxTransformers.ioToMain()).compose(RxTransformers.unwrapResponse()).subscribe((MovieBean userBean) -> {
            view.showMovie(userBean);
        }, (Throwable throwable) -> {
            // A failed request leaves the view unchanged; the throwable goes to logcat under the
            // MoviePresenter tag.
            Log.e("MoviePresenter", "Movie detail request failed", throwable);
        }));
    }
}
