/*
 * Presenter for the avatar-upload contract that adds photos and album videos, fetches an OSS
 * token, user details, a publish check and a video voucher. Every method follows one path: build a
 * fresh RequestParams, sign its timestamp with SignatureProvider, pass the signature and signed
 * map to an ApiFacade call, apply ioToMain and then unwrapResponse, and subscribe a reply-specific
 * subscriber built with this presenter and its view. Each subscription is registered through
 * addDisposable so the base presenter holds it.
 */
package com.calrora.xixiangyu.presenter;

import androidx.annotation.Nullable;

import com.calrora.xixiangyu.common.base.BasePresenter;
import com.calrora.xixiangyu.common.reactive.RxTransformers;
import com.calrora.xixiangyu.contract.AvatarUploadContract;
import com.calrora.xixiangyu.model.ApiFacade;
import com.calrora.xixiangyu.signing.RequestParams;
import com.calrora.xixiangyu.signing.SignatureProvider;

import javax.inject.Inject;

public class ContentActionPresenter extends BasePresenter<AvatarUploadContract.AvatarUploadView>
        implements AvatarUploadContract.AvatarUploadPresenter {
    private ApiFacade dataModel;

    @Inject
    public ContentActionPresenter(ApiFacade dataModel) {
        this.dataModel = dataModel;
    }

    @Override
    public void addPhotos(@Nullable String photoUrls) {
        // sign() receives this object's timestamp and toSignedMap() its parameters, so both calls
        // use the one instance created for this request.
        RequestParams parameter = new RequestParams();
        // photoUrls is @Nullable and goes to addParam as given, without a check here.
        parameter.addParam("photo",photoUrls);
        // The reply goes to PresenterCompleteSubscriber. unwrapResponse is composed after
        // ioToMain, the same order used by every request in this class.
        addDisposable(dataModel.addPhoto(SignatureProvider.sign(parameter.getTimestamp()),parameter.toSignedMap())
                .compose(RxTransformers.ioToMain()).compose(RxTransformers.unwrapResponse())
                .subscribeWith(new PresenterCompleteSubscriber(this,view)));
    }

    @Override
    public void addAlbumVideo(@Nullable String videoId) {
        RequestParams parameter = new RequestParams();
        parameter.addParam("videoId",videoId);
        addDisposable(dataModel.addVideo(SignatureProvider.sign(parameter.getTimestamp()),parameter.toSignedMap())
        .compose(RxTransformers.ioToMain()).compose(RxTransformers.unwrapResponse())
        .subscribeWith(new OssCompleteSubscriber(this,view)));
    }

    @Override
    public void requestOssToken() {
        // No parameters are added, so the request carries only what a new RequestParams holds, and
        // OssInfoSubscriber receives the unwrapped reply.
        RequestParams parameter = new RequestParams();
        addDisposable(dataModel.getAliyunOssSts(SignatureProvider.sign(parameter.getTimestamp()),parameter.toSignedMap())
                .compose(RxTransformers.ioToMain()).compose(RxTransformers.unwrapResponse())
                .subscribeWith(new OssInfoSubscriber(this,view)));
    }

    @Override
    public void loadUserDetail(String userId, String imId) {
        RequestParams parameter = new RequestParams();
        // Both ids are sent side by side; UserInfoObserver6 handles the single reply.
        parameter.addParam("userId", userId);
        parameter.addParam("imId", imId);
        addDisposable(dataModel.getUserDetail(SignatureProvider.sign(parameter.getTimestamp()),parameter.toSignedMap())
                .compose(RxTransformers.ioToMain()).compose(RxTransformers.unwrapResponse())
                .subscribeWith(new UserInfoObserver6(this,view)));
    }

    @Override
    public void checkCanPublishIndent() {
        // Like requestOssToken, this sends an empty parameter set, and UserCompleteObserver2
        // handles the reply to isAddIndent.
        RequestParams parameter = new RequestParams();
        addDisposable(dataModel.isAddIndent(SignatureProvider.sign(parameter.getTimestamp()),parameter.toSignedMap())
                .compose(RxTransformers.ioToMain()).compose(RxTransformers.unwrapResponse())
                .subscribeWith(new UserCompleteObserver2(this,view)));
    }

    @Override
    public void loadVideoVoucher(@Nullable String videoId) {
        RequestParams parameter = new RequestParams();
        // Same key and argument as addAlbumVideo, but the request goes to getUpdateVoucher and
        // VoucherSubscriber handles the reply.
        parameter.addParam("videoId",videoId);
        addDisposable(dataModel.getUpdateVoucher(SignatureProvider.sign(parameter.getTimestamp()),parameter.toSignedMap())
        .compose(RxTransformers.ioToMain()).compose(RxTransformers.unwrapResponse())
        .subscribeWith(new VoucherSubscriber(this,view)));
    }

}
