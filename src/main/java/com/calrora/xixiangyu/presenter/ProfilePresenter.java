/*
 * Manages background images for the BackgroundContract view. loadBackgrounds reads every stored
 * background from the local repository and shows the list on the main thread. saveBackground sends
 * the chosen image as background_img through updateUserInfo and lets BackgroundObserver report
 * back with that same image.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.BasePresenter;
import com.calrora.xixiangyu.common.reactive.RxTransformers;
import com.calrora.xixiangyu.model.ApiFacade;
import com.calrora.xixiangyu.model.DataRepository;
import com.calrora.xixiangyu.signing.RequestParams;
import com.calrora.xixiangyu.signing.SignatureProvider;
import com.calrora.xixiangyu.contract.BackgroundContract;

import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public class ProfilePresenter extends BasePresenter<BackgroundContract.View2>
        implements BackgroundContract.Presenter {
    private ApiFacade apiService;
    private DataRepository localStore;

    @Inject public ProfilePresenter(ApiFacade apiService, DataRepository localStore) {
        this.apiService = apiService;
        this.localStore = localStore;
    }

    @Override public void loadBackgrounds() {
        // Raw Consumer and List casts are used, so the element type is not checked here. Errors
        // are only printed and the view is not told.
        addDisposable(localStore.getAllBackgrounds()
                .compose(RxTransformers.ioToMain())
                .subscribe((Consumer) list -> {
                    ((BackgroundContract.View2)view).showBackgrounds((List) list);
                }, Throwable::printStackTrace));
    }

    /**
     * The image string is also passed to the observer, so the view gets back exactly the value
     * that was sent.
     */
    @Override public void saveBackground(String image) {
        RequestParams params = new RequestParams();
        params.addParam("background_img", image);
        addDisposable(apiService.updateUserInfo(
                SignatureProvider.sign(params.getTimestamp()),
                params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new BackgroundObserver(this, view,image)));
    }
}
