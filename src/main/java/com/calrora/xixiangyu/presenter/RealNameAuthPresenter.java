/*
 * Sends the four signed requests of the real-name flow. Each method signs its RequestParams
 * timestamp, calls ApiFacade, and applies ioToMain and then unwrapResponse. It then subscribes an
 * observer that forwards the result to RealNameAuthView through this presenter's view field. The
 * subscriptions are kept through addDisposable.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.BasePresenter;
import com.calrora.xixiangyu.common.reactive.RxTransformers;
import com.calrora.xixiangyu.signing.RequestParams;
import com.calrora.xixiangyu.signing.SignatureProvider;
import com.calrora.xixiangyu.model.ApiFacade;
import com.calrora.xixiangyu.contract.RealNameAuthContract;

import javax.inject.Inject;

public class RealNameAuthPresenter extends BasePresenter<RealNameAuthContract.RealNameAuthView> implements RealNameAuthContract.RealNameAuthPresenter{
    /**
     * Set once by the injected constructor; every request here goes through it.
     */
    private ApiFacade userModel;

    @Inject
    public RealNameAuthPresenter(ApiFacade userModel) {
        this.userModel = userModel;
    }

    @Override
    public void submitAuth() {
        RequestParams params = new RequestParams();
        String timestamp = params.getTimestamp();
        // No parameters are added; the result reaches showAuthCallback through
        // RealCallBackSubscriber.
        addDisposable(userModel.submitRealCallback(
                SignatureProvider.sign(timestamp), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new RealCallBackSubscriber(this, view)));
    }

    @Override
    public void requestAliToken() {
        RequestParams params = new RequestParams();
        String timestamp = params.getTimestamp();
        addDisposable(userModel.getUserAliRealToken(
                SignatureProvider.sign(timestamp), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new AliRealTokenSubscriber(this, view)));
    }

    @Override
    public void updateHeadImg(String headImgUrl, String checkReal) {
        RequestParams params = new RequestParams();
        // Both values are added exactly as given, with no empty or null check, before the
        // timestamp is read.
        params.addParam("head_img", headImgUrl);
        params.addParam("check_real", checkReal);
        String timestamp = params.getTimestamp();
        addDisposable(userModel.updateHeadimg(SignatureProvider.sign(timestamp), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new TextObserver(this, view)));
    }

    @Override
    public void loadOssInfo() {
        RequestParams params = new RequestParams();
        String timestamp = params.getTimestamp();
        // The returned OSSInfoBean reaches showOssInfo through OssInfoSubscriber2.
        addDisposable(userModel.getAliyunOssSts(
                SignatureProvider.sign(timestamp), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new OssInfoSubscriber2(this, view)));
    }
}
