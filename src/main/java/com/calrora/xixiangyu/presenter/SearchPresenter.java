/*
 * Loads label lists by type for the organ screen by reading DataRepository.getLabelsByType and
 * showing the result through the view's showOrgans.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.BasePresenter;
import com.calrora.xixiangyu.common.reactive.RxTransformers;
import com.calrora.xixiangyu.contract.OrganContract2;
import com.calrora.xixiangyu.model.ApiFacade;
import com.calrora.xixiangyu.model.DataRepository;

import javax.inject.Inject;

public class SearchPresenter extends BasePresenter<OrganContract2.OrganView> implements OrganContract2.OrganPresenter {

    private ApiFacade repository;
    private DataRepository accountRepository;

    @Inject
    public SearchPresenter(ApiFacade repository, DataRepository accountRepository) {
        this.repository = repository;
        this.accountRepository = accountRepository;
    }

    @Override
    public void loadOrgans(String type) {
        // Unlike the signed API calls in the other presenters, this stream is neither unwrapped
        // nor given an ApiErrorSubscriber: a failure only prints its stack trace and the view is
        // not told.
        addDisposable(
                accountRepository.getLabelsByType(type)
                        .compose(RxTransformers.ioToMain())
                        .subscribe(organBeans -> view.showOrgans(organBeans), Throwable::printStackTrace)
        );
    }
}
