/*
 * Loads data for user relation screens: who liked the current user, the home page profile, and a
 * staff binding id. Each call signs a RequestParams with no added fields, sends it to ApiFacade,
 * unwraps the response and subscribes a separate observer. Those observers write to this
 * presenter's view and, for the home page, to SystemPrefs and UserPrefs first.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.BasePresenter;
import com.calrora.xixiangyu.common.reactive.RxTransformers;
import com.calrora.xixiangyu.contract.LikeMeContract;
import com.calrora.xixiangyu.model.ApiFacade;
import com.calrora.xixiangyu.model.DataRepository;
import com.calrora.xixiangyu.signing.RequestParams;
import com.calrora.xixiangyu.signing.SignatureProvider;

import javax.inject.Inject;

public class UserRelationPresenter extends BasePresenter<LikeMeContract.View2> implements LikeMeContract.Presenter {

    private ApiFacade repository;
    private DataRepository accountRepository;

    @Inject
    public UserRelationPresenter(ApiFacade repository, DataRepository accountRepository) {
        this.repository = repository;
        this.accountRepository = accountRepository;
    }

    @Override
    public void loadWhoLikeMe() {
        RequestParams p = new RequestParams();
        // WhoLikeMeObserver passes each WhoLikeMeBean to showWhoLikeMe.
        addDisposable(repository.getWhoLikeMe(SignatureProvider.sign(p.getTimestamp()), p.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new WhoLikeMeObserver(this, view))
        );
    }

    @Override
    public void loadHomePage() {
        RequestParams p = new RequestParams();
        // UserSettingsObserver stores reward, step, diamond, message-count and VIP values in
        // preferences before calling showUser.
        addDisposable(repository.getHomePage(SignatureProvider.sign(p.getTimestamp()), p.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new UserSettingsObserver(this, view))
        );
    }

    @Override
    public void loadStaffBindId() {
        RequestParams p = new RequestParams();
        // The staff binding id comes back as a string that MessageObserver hands to the view's
        // showError.
        addDisposable(repository.getStaffBindId(SignatureProvider.sign(p.getTimestamp()), p.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new MessageObserver(this, view))
        );
    }

}
