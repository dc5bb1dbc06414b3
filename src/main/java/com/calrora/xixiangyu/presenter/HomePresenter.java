/*
 * Loads the sports and game tag lists with signed requests and hands each list to its own
 * observer. Both methods sign the RequestParams timestamp, call ApiFacade, apply ioToMain and then
 * unwrapResponse, and register the result with addDisposable.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.BasePresenter;
import com.calrora.xixiangyu.common.reactive.RxTransformers;
import com.calrora.xixiangyu.signing.RequestParams;
import com.calrora.xixiangyu.signing.SignatureProvider;
import com.calrora.xixiangyu.model.ApiFacade;
import com.calrora.xixiangyu.contract.TagListContract;

import javax.inject.Inject;

public class HomePresenter extends BasePresenter<TagListContract.TagListView> implements TagListContract.TagListPresenter {
    private ApiFacade userModel;

    @Inject
    public HomePresenter(ApiFacade userModel) {
        this.userModel = userModel;
    }

    @Override
    public void loadSportsTags() {
        // No parameters are added before the timestamp is read and signed.
        RequestParams params = new RequestParams();
        String timestamp = params.getTimestamp();
        // subscribeWith returns the ImageListRemoveObserver instance itself, and that is what
        // addDisposable receives.
        addDisposable(userModel.getIndentSportsList(
                SignatureProvider.sign(timestamp), params.toSignedMap()
        ).compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new ImageListRemoveObserver(this, view)));
    }

    @Override
    public void loadGameTags() {
        RequestParams params = new RequestParams();
        String timestamp = params.getTimestamp();
        // Same as loadSportsTags, but fetches the game list and uses ImageListObserver.
        addDisposable(userModel.getIndentGameList(
                SignatureProvider.sign(timestamp), params.toSignedMap()
        ).compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new ImageListObserver(this, view)));
    }
}
