/*
 * Loads every label through DataRepository.getAllLabels and shows the list with view.showOrgans.
 * The subscription is tracked through addDisposable.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.BasePresenter;
import com.calrora.xixiangyu.common.reactive.RxTransformers;
import com.calrora.xixiangyu.model.DataRepository;
import com.calrora.xixiangyu.contract.OrganContract;

import javax.inject.Inject;

public class ListPresenter2 extends BasePresenter<OrganContract.OrganView> implements OrganContract.OrganPresenter {

    private DataRepository model;

    @Inject
    public ListPresenter2(DataRepository model){
        this.model = model;
    }

    @Override
    public void loadOrgans(){
        // Errors are only printed, so on a failed load the view receives nothing.
        addDisposable(model.getAllLabels()
                .compose(RxTransformers.ioToMain())
                .subscribe(list -> view.showOrgans(list), Throwable::printStackTrace));
    }
}
