/*
 * Pages through a filtered list of nearby users. Both load methods build the same request from a
 * UserListReqBean: the flagged items of three HomeFilterBeans, then the optional text filters,
 * then the page number and a fixed size of 20. The request is sent signed to
 * ApiFacade.getUserList. The page field is the shared state: loadFirstPage sets it to 1, and
 * loadNextPage increments it before sending. First-page results go to VicinityUserObserver, and
 * later pages go to VicinityUserSubscriber, which appends them.
 */
package com.calrora.xixiangyu.presenter;

import android.text.TextUtils;

import com.calrora.xixiangyu.common.base.BasePresenter;
import com.calrora.xixiangyu.common.reactive.RxTransformers;
import com.calrora.xixiangyu.signing.RequestParams;
import com.calrora.xixiangyu.signing.SignatureProvider;
import com.calrora.xixiangyu.model.ApiFacade;
import com.calrora.xixiangyu.model.bean.system.FilterItemBean;
import com.calrora.xixiangyu.model.bean.system.HomeFilterBean;
import com.calrora.xixiangyu.contract.VicinityUserListContract;
import com.calrora.xixiangyu.ui.home.bean.UserListReqBean;

import javax.inject.Inject;

public class VicinityUserPresenter extends BasePresenter<VicinityUserListContract.VicinityUserListView> implements VicinityUserListContract.VicinityUserListPresenter{
    private ApiFacade userModel;
    /**
     * Last page number sent. Because it starts at 0, a loadNextPage call made before any
     * loadFirstPage sends page 1.
     */
    private int page = 0;

    @Inject
    public VicinityUserPresenter(ApiFacade userModel) {
        this.userModel = userModel;
    }

    @Override
    public void loadNextPage(UserListReqBean data) {
        RequestParams params = new RequestParams();
        // All three filters and their lists must be non-null, since getList is iterated without a
        // check.
        HomeFilterBean homeFilterBean1 = data.getSexHomeFilter();
        HomeFilterBean homeFilterBean2 = data.getConditionHomeFilter();
        HomeFilterBean homeFilterBean3 = data.getFunctionHomeFilter();
        // Every item flagged isDef adds its value under the filter's key, so a filter with two
        // flagged items calls addParam twice with the same key.
        for (FilterItemBean filterItemBean : homeFilterBean1.getList()) {
            if (filterItemBean.isDef()) {
                params.addParam(homeFilterBean1.getKey(), filterItemBean.getValue());
            }
        }
        for (FilterItemBean filterItemBean : homeFilterBean2.getList()) {
            if (filterItemBean.isDef()) {
                params.addParam(homeFilterBean2.getKey(), filterItemBean.getValue());
            }
        }
        for (FilterItemBean filterItemBean : homeFilterBean3.getList()) {
            if (filterItemBean.isDef()) {
                params.addParam(homeFilterBean3.getKey(), filterItemBean.getValue());
            }
        }

        // TextUtils.isEmpty is true for null and for an empty string, so unset text filters are
        // left out of the request.
        if (!TextUtils.isEmpty(data.getLocality())) {
            params.addParam("locality", data.getLocality());
        }
        if (!TextUtils.isEmpty(data.getAge_begin())) {
            params.addParam("age_begin", data.getAge_begin());
        }
        if (!TextUtils.isEmpty(data.getAge_end())) {
            params.addParam("age_end", data.getAge_end());
        }
        if (!TextUtils.isEmpty(data.getHeight_begin())) {
            params.addParam("height_begin", data.getHeight_begin());
        }
        if (!TextUtils.isEmpty(data.getHeight_end())) {
            params.addParam("height_end", data.getHeight_end());
        }
        if (!TextUtils.isEmpty(data.getUserLabel())) {
            params.addParam("userLabel", data.getUserLabel());
        }
        // Pre-increment: with page at 3, this sends page 4 and leaves page at 4. The increment
        // happens before the request, so page advances whether or not the request succeeds.
        params.addParam("page", String.valueOf(++page));
        // Page size is fixed at 20 in both load methods.
        params.addParam("num", String.valueOf(20));
        String timestamp = params.getTimestamp();
        // Results are appended on the view through VicinityUserSubscriber.appendNextPage.
        addDisposable(userModel.getUserList(SignatureProvider.sign(timestamp),
                params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new VicinityUserSubscriber(this, view)));
    }

    /**
     * Sets page to 1 and sends page 1. A loadNextPage call after this one therefore sends page 2.
     */
    @Override
    public void loadFirstPage(UserListReqBean data) {
        // Set before the request is built, so a loadNextPage issued while this request is pending
        // sends page 2.
        page = 1;
        RequestParams params = new RequestParams();
        HomeFilterBean homeFilterBean1 = data.getSexHomeFilter();
        HomeFilterBean homeFilterBean2 = data.getConditionHomeFilter();
        HomeFilterBean homeFilterBean3 = data.getFunctionHomeFilter();
        for (FilterItemBean filterItemBean : homeFilterBean1.getList()) {
            if (filterItemBean.isDef()) {
                params.addParam(homeFilterBean1.getKey(), filterItemBean.getValue());
            }
        }
        for (FilterItemBean filterItemBean : homeFilterBean2.getList()) {
            if (filterItemBean.isDef()) {
                params.addParam(homeFilterBean2.getKey(), filterItemBean.getValue());
            }
        }
        for (FilterItemBean filterItemBean : homeFilterBean3.getList()) {
            if (filterItemBean.isDef()) {
                params.addParam(homeFilterBean3.getKey(), filterItemBean.getValue());
            }
        }

        if (!TextUtils.isEmpty(data.getLocality())) {
            params.addParam("locality", data.getLocality());
        }
        if (!TextUtils.isEmpty(data.getAge_begin())) {
            params.addParam("age_begin", data.getAge_begin());
        }
        if (!TextUtils.isEmpty(data.getAge_end())) {
            params.addParam("age_end", data.getAge_end());
        }
        if (!TextUtils.isEmpty(data.getHeight_begin())) {
            params.addParam("height_begin", data.getHeight_begin());
        }
        if (!TextUtils.isEmpty(data.getHeight_end())) {
            params.addParam("height_end", data.getHeight_end());
        }
        if (!TextUtils.isEmpty(data.getUserLabel())) {
            params.addParam("userLabel", data.getUserLabel());
        }
        params.addParam("page", String.valueOf(page));
        params.addParam("num", String.valueOf(20));
        String timestamp = params.getTimestamp();
        // First-page results go to VicinityUserObserver rather than the appending subscriber.
        addDisposable(userModel.getUserList(SignatureProvider.sign(timestamp),
                params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new VicinityUserObserver(this, view)));
    }
}
