/*
 * Runs the publish screen's requests: uploading compressed images, loading a video voucher,
 * fetching OSS STS info and submitting a mood post. Each builds a RequestParams and signs its
 * timestamp. It sends either the signed map or the multipart body through ApiFacade, unwraps the
 * response and subscribes an observer through addDisposable. Image uploads return ids one at a
 * time, and UploadImagesObserver joins them in a StringBuilder created for that call.
 */
package com.calrora.xixiangyu.presenter;

import androidx.annotation.Nullable;

import com.calrora.xixiangyu.app.App;
import com.calrora.xixiangyu.common.base.BasePresenter;
import com.calrora.xixiangyu.common.reactive.RxTransformers;
import com.calrora.xixiangyu.config.ApiConstants;
import com.calrora.xixiangyu.model.ApiFacade;
import com.calrora.xixiangyu.signing.RequestParams;
import com.calrora.xixiangyu.signing.SignatureProvider;
import com.calrora.xixiangyu.contract.VoucherContract;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;

public class PublishPresenter extends BasePresenter<VoucherContract.VoucherView>
        implements VoucherContract.VoucherPresenter {
    private ApiFacade repository;

    @Inject
    public PublishPresenter(ApiFacade repository) {
        this.repository = repository;
    }

    @Override
    public void uploadImages(List<String> paths) {
        // A new builder per call, held only by this call's observer, so two upload batches never
        // mix their ids.
        StringBuilder builder = new StringBuilder();

        // Compresses all pictures, then uploads them one by one
        addDisposable(Flowable.just(paths)
                .compose(RxTransformers.ioToIo())
                .flatMap(s -> Flowable.fromIterable(Luban.with(App.getInstance())
                        .load(s)
                        .get()))
                .flatMap(file -> {
                    // Built per file, so each upload is signed with its own timestamp.
                    RequestParams params = new RequestParams();
                    params.addParam("type", ApiConstants.TYPE_4);
                    // The file here is Luban's compressed output, not the original path.
                    RequestBody requestFile =
                            RequestBody.create(MediaType.parse("image/*"), file);
                    // MultipartBody.Part is used to send also the actual file name
                    MultipartBody.Part body =
                            MultipartBody.Part.createFormData("fileData", file.getName(), requestFile);

                    // Multipart uploads take the params as toMultipartBody, and the file part is
                    // passed as a separate argument.
                    return repository.uploadFile(SignatureProvider.sign(params.getTimestamp()), params.toMultipartBody(), body);
                })
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new UploadImagesObserver(this, view, builder)));
    }

    @Override
    public void loadVideoVoucher(@Nullable String videoId) {
        RequestParams params = new RequestParams();
        // videoId may be null and is passed to addParam unchanged.
        params.addParam("videoId", videoId);

        addDisposable(repository.getUpdateVoucher(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new VoucherObserver3(this, view)));
    }

    @Override
    public void loadOssInfo() {
        RequestParams params = new RequestParams();

        // The OSS STS result goes to OssUploadObserver, which shows it on the voucher view.
        addDisposable(repository.getAliyunOssSts(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new OssUploadObserver(this, view)));
    }

    @Override
    public void submitMood(String context, String photoIds, String location,
                            @Nullable String videoId, @Nullable String lat, @Nullable String lon, boolean commentOff) {
        RequestParams params = new RequestParams();
        // videoId, lat and lon are nullable and are added as given.
        params.addParam("content", context)
                .addParam("photo", photoIds)
                .addParam("location", location)
                .addParam("videoId", videoId)
                .addParam("lat", lat)
                .addParam("lon", lon);
        // The boolean is sent as a string: true gives "1", false gives "0".
        params.addParam("disableCmt", commentOff ? "1" : "0");

        // PublishObserver ignores the response and calls showSubmitSuccess on completion.
        addDisposable(repository.addLiveWall(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new PublishObserver(this, view)));
    }
}
