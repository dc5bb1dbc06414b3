/*
 * Drives the album screen. Each method sends one signed request through ApiFacade, covering photo
 * listing, deletion, gift assignment, photo and video registration, a video voucher and OSS
 * credentials, and a matching observer reports the reply to the AlbumView. Every request builds a
 * fresh RequestParams, signs its timestamp with SignatureProvider, applies ioToMain and
 * unwrapResponse, and registers the subscription with addDisposable. observeDeleteEvent connects
 * the RxBus to deletePhoto, so a DeleteImageEvent posted elsewhere triggers the same request as a
 * direct call. No state is kept between calls other than model and view.
 */
package com.calrora.xixiangyu.presenter;

import androidx.annotation.Nullable;

import com.calrora.library.util.RxBus;
import com.calrora.xixiangyu.common.base.BasePresenter;
import com.calrora.xixiangyu.common.reactive.RxTransformers;
import com.calrora.xixiangyu.model.ApiFacade;
import com.calrora.xixiangyu.model.event.DeleteImageEvent;
import com.calrora.xixiangyu.signing.RequestParams;
import com.calrora.xixiangyu.signing.SignatureProvider;
import com.calrora.xixiangyu.contract.AlbumContract;

import javax.inject.Inject;

/**
 * 相册实现
 */
public class PhotoPresenter extends BasePresenter<AlbumContract.AlbumView>
        implements AlbumContract.AlbumPresenter {

    /**
     * Injected API gateway used by every request in this presenter.
     */
    private ApiFacade model;

    @Inject
    public PhotoPresenter(ApiFacade model) {
        this.model = model;
    }

    @Override
    public void deletePhoto(@Nullable String id) {
        // The id goes under "photoId", and RefreshAlbumObserver handles the reply.
        RequestParams params = new RequestParams();
        params.addParam("photoId", id);
        addDisposable(model.deletePhoto(SignatureProvider.sign(params.getTimestamp()),
                params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new RefreshAlbumObserver(this, view)));
    }

    /**
     * Each call adds its own bus subscription, so calling it twice sends two delete requests for
     * every event. Like the network calls, the subscription is handed to addDisposable.
     */
    public void observeDeleteEvent() {
        addDisposable(RxBus.getInstance()
                .observeType(DeleteImageEvent.class)
                .subscribe((io.reactivex.functions.Consumer<DeleteImageEvent>) event -> {
                    // The photo id comes from the event, so deletions driven by the bus and direct
                    // deletions build identical requests.
                    deletePhoto(event.getPhotoId());
                }));
    }

    /**
     * Sends photoId under "photoId" and giftId under "giftId" to updateGiftPhoto. AlbumReloadObserver
     * handles the response.
     */
    @Override
    public void setPhotoGift(@Nullable String photoId, String giftId) {
        RequestParams params = new RequestParams();
        params.addParam("photoId", photoId);
        params.addParam("giftId", giftId);
        addDisposable(model.updateGiftPhoto(SignatureProvider.sign(params.getTimestamp()),
                params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new AlbumReloadObserver(this, view)));
    }

    @Override
    public void loadPhotoList() {
        // Only the signed base parameters are sent; AlbumListObserver receives the unwrapped
        // result.
        RequestParams params = new RequestParams();
        addDisposable(model.getPhotoList(SignatureProvider.sign(params.getTimestamp()),
                params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new AlbumListObserver(this, view)));
    }

    @Override
    public void loadOssInfo() {
        // Requests OSS credentials through getAliyunOssSts with no extra parameters, and
        // OssInfoObserver3 receives them.
        RequestParams params = new RequestParams();
        addDisposable(model.getAliyunOssSts(SignatureProvider.sign(params.getTimestamp()),
                params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new OssInfoObserver3(this, view)));
    }

    /**
     * Sends videoId as "videoId" to getUpdateVoucher. VoucherObserver2 handles the voucher.
     */
    @Override
    public void loadVideoVoucher(@Nullable String videoId) {
        RequestParams params = new RequestParams();
        params.addParam("videoId", videoId);
        addDisposable(model.getUpdateVoucher(SignatureProvider.sign(params.getTimestamp()),
                params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new VoucherObserver2(this, view)));
    }

    /**
     * Sends photoUrls as "photo" to addPhoto. UploadCompleteObserver reacts to the result.
     */
    @Override
    public void addPhotos(@Nullable String photoUrls) {
        RequestParams params = new RequestParams();
        params.addParam("photo", photoUrls);
        addDisposable(model.addPhoto(SignatureProvider.sign(params.getTimestamp()),
                params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new UploadCompleteObserver(this, view)));
    }

    @Override
    public void loadPhotoInfo(@Nullable String id, String name) {
        // Only the signed base parameters are sent, and AlbumObserver handles the reply.
        RequestParams params = new RequestParams();
        addDisposable(model.getPhotoInfo(SignatureProvider.sign(params.getTimestamp()),
                params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new AlbumObserver(this, view)));
    }

    /**
     * Sends videoId as "videoId" to addVideo. SubmitCompleteObserver handles the outcome.
     */
    @Override
    public void addAlbumVideo(@Nullable String videoId) {
        RequestParams params = new RequestParams();
        params.addParam("videoId", videoId);
        addDisposable(model.addVideo(SignatureProvider.sign(params.getTimestamp()),
                params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new SubmitCompleteObserver(this, view)));
    }
}
