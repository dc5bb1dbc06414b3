/*
 * Drives video verification through three signed ApiFacade calls: checkVideo with a video id,
 * isCheckVideoed with no parameters, and getUpdateVoucher with a video id. Each call builds its
 * own RequestParams, signs its timestamp with SignatureProvider, sends the signature and the
 * signed map, composes ioToMain and unwrapResponse, and registers through addDisposable.
 * VoucherDoneObserver, VideoToggleObserver and VoucherObserver report the results to the view.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.BasePresenter;
import com.calrora.xixiangyu.common.reactive.RxTransformers;
import com.calrora.xixiangyu.model.ApiFacade;
import com.calrora.xixiangyu.signing.RequestParams;
import com.calrora.xixiangyu.signing.SignatureProvider;
import com.calrora.xixiangyu.contract.VoucherContract2;

import javax.inject.Inject;

public class VideoPresenter extends BasePresenter<VoucherContract2.VoucherView> implements VoucherContract2.VoucherPresenter {

    /**
     * The only dependency; every request in this class goes through it.
     */
    private ApiFacade videoModel;

    @Inject
    public VideoPresenter(ApiFacade videoModel) {
        this.videoModel = videoModel;
    }

    @Override
    public void submitVideoCheck(String videoId) {
        RequestParams params = new RequestParams();
        // This endpoint takes the key "video", while loadVideoVoucher sends "videoId". Each key is
        // part of the signed map.
        params.addParam("video", videoId);
        addDisposable(videoModel.checkVideo(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new VoucherDoneObserver(this, view)));
    }

    @Override
    public void loadVideoCheckStatus() {
        RequestParams params = new RequestParams();
        // No parameters are added. The Boolean result goes to VideoToggleObserver, which passes
        // its inverse to showEmptyState.
        addDisposable(videoModel.isCheckVideoed(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new VideoToggleObserver(this, view)));
    }

    @Override
    public void loadVideoVoucher(String videoId) {
        RequestParams params = new RequestParams();
        // videoId is sent under the key "videoId".
        params.addParam("videoId", videoId);
        addDisposable(videoModel.getUpdateVoucher(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new VoucherObserver(this, view)));
    }
}
