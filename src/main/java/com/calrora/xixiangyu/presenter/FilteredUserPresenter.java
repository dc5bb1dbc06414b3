/*
 * Loads user lists for the nearby-user view. loadCityStars sends locality and sex to getCityStar.
 * searchNearbyUsers sends the full filter set, the stored latitude and longitude, and a page
 * number to getUserList. Both calls unwrap the response on the main thread, hand the result to
 * their own observer, and keep the subscription through addDisposable. pageNumber is shared
 * between the search methods: each search advances it and refreshFilteredUsers resets it.
 */
package com.calrora.xixiangyu.presenter;

import android.text.TextUtils;

import com.calrora.xixiangyu.common.base.BasePresenter;
import com.calrora.xixiangyu.common.reactive.RxTransformers;
import com.calrora.xixiangyu.location.LocationStore;
import com.calrora.xixiangyu.model.ApiFacade;
import com.calrora.xixiangyu.signing.RequestParams;
import com.calrora.xixiangyu.signing.SignatureProvider;
import com.calrora.xixiangyu.contract.NearbyUserContract;

import javax.inject.Inject;

public class FilteredUserPresenter extends BasePresenter<NearbyUserContract.NearbyUserView>
        implements NearbyUserContract.NearbyUserPresenter {
    private ApiFacade apiService;
    /**
     * The last page requested. 0 means nothing has been fetched yet, so the next search asks for
     * page 1.
     */
    private int pageNumber = 0;

    @Inject public FilteredUserPresenter(ApiFacade apiService) {
        this.apiService = apiService;
    }

    @Override
    public void loadCityStars(String locality, String sex) {
        RequestParams params = new RequestParams();

        params.addParam("locality", locality)
                .addParam("sex", sex);
        // Unlike searchNearbyUsers, this call passes no separate signature argument, only the
        // signed parameter map.
        addDisposable(apiService.getCityStar(params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new VicinityRefreshObserver(this,view)));
    }



    @Override
    public void searchNearbyUsers(String orderType, String sex,
                                  String locality
                                  , String isHaveVideo, String ageBegin,String ageEnd,
                                  String heightBegin,String heightEnd,String userLabel) {
        RequestParams params = new RequestParams();

        // A locality equal to the literal below is sent as null. Page is pre-incremented, so
        // consecutive calls send 1, 2, 3 until a refresh.
        params.addParam("orderType", orderType)
                .addParam("sex", sex)
                .addParam("locality", TextUtils.equals(locality,"全部") ?null:locality)
                .addParam("isHaveVideo", isHaveVideo)
                .addParam("ageBegin", ageBegin)
                .addParam("ageEnd", ageEnd)
                .addParam("heightBegin", heightBegin)
                .addParam("page", String.valueOf(++pageNumber))
                .addParam("heightEnd", heightEnd)
                .addParam("userLabel", userLabel)
                .addParam("lat", String.valueOf(LocationStore.getLatitude()))
                .addParam("lon", String.valueOf(LocationStore.getLongitude()));

        addDisposable(apiService
                .getUserList(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new VicinityListObserver(this,view)));
    }

    /**
     * Resetting pageNumber to 0 before delegating means the search sends page 1. Calling
     * searchNearbyUsers directly would instead continue from the last page sent.
     */
    public void refreshFilteredUsers(String orderType, String sex, String locality, String
                                      isHaveVideo, String ageBegin, String ageEnd, String heightBegin, String heightEnd, String userLabel) {
        // restart paging from the first page
        pageNumber = 0;
        searchNearbyUsers(orderType,sex,locality,isHaveVideo,ageBegin,ageEnd,heightBegin, heightEnd,userLabel);
    }

}
