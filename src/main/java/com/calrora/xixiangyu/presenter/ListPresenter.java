/*
 * Requests the movie list for MovieListView. loadMovies adds no parameters of its own, signs the
 * parameter set's timestamp for the first argument, and sends the signed map. The response is then
 * moved to the main thread, unwrapped, and handed to MovieListObserver.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.BasePresenter;
import com.calrora.xixiangyu.common.reactive.RxTransformers;
import com.calrora.xixiangyu.model.ApiFacade;
import com.calrora.xixiangyu.signing.RequestParams;
import com.calrora.xixiangyu.signing.SignatureProvider;
import com.calrora.xixiangyu.contract.MovieListContract;

import javax.inject.Inject;

public class ListPresenter extends BasePresenter<MovieListContract.MovieListView>
        implements MovieListContract.MovieListPresenter {
    private ApiFacade apiService;

    @Inject public ListPresenter(ApiFacade apiService) {
        this.apiService = apiService;
    }

    @Override public void loadMovies() {
        RequestParams params = new RequestParams();
        // The subscription is kept through addDisposable rather than dropped.
        addDisposable(
                apiService.getMovieList(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                        .compose(RxTransformers.ioToMain())
                        .compose(RxTransformers.unwrapResponse())
                        .subscribeWith(new MovieListObserver(this, view)));
    }
}
