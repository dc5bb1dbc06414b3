/*
 * Loads a user's base profile and changes a notification switch through signed ApiFacade calls.
 * Each method builds its own RequestParams, signs its timestamp with SignatureProvider, sends that
 * signature with the signed map, composes ioToMain and unwrapResponse, and registers the
 * subscription through addDisposable. UserInfoObserver2 and SelectionObserver then report the
 * results to the view.
 */
package com.calrora.xixiangyu.presenter;

import android.text.TextUtils;

import com.calrora.xixiangyu.common.base.BasePresenter;
import com.calrora.xixiangyu.common.reactive.RxTransformers;
import com.calrora.xixiangyu.model.ApiFacade;
import com.calrora.xixiangyu.signing.RequestParams;
import com.calrora.xixiangyu.signing.SignatureProvider;
import com.calrora.xixiangyu.contract.UserBaseInfoContract;

import javax.inject.Inject;

public class ImPresenter extends BasePresenter<UserBaseInfoContract.UserBaseInfoView> implements UserBaseInfoContract.UserBaseInfoPresenter {

    private ApiFacade userModel;

    @Inject
    public ImPresenter(ApiFacade userModel) {
        this.userModel = userModel;
    }

    @Override
    public void loadUserBaseInfo(String userId, String imId) {
        RequestParams params = new RequestParams();
        // Each id is sent only when TextUtils.isEmpty finds it neither null nor empty, so callers
        // may supply either id. With userId "42" and imId null, the map carries only userId.
        if(!TextUtils.isEmpty(imId))
            params.addParam("imId",imId);
        if(!TextUtils.isEmpty(userId))
            params.addParam("userId",userId);
        addDisposable(userModel.getUserBaseInfo(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new UserInfoObserver2(this, view)));
    }

    @Override
    public void updateSwitch(int type, boolean enableOfflineNotification) {
        RequestParams params = new RequestParams();
        // type goes out as its decimal text and the flag as "1" or "0", so type 3 with true sends
        // type=3 and status=1. SelectionObserver also receives both raw values.
        params.addParam("type", String.valueOf(type))
                .addParam("status",enableOfflineNotification ? "1" : "0");
        addDisposable(userModel.updateSet(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new SelectionObserver(this,view, type, enableOfflineNotification)));
    }

}
