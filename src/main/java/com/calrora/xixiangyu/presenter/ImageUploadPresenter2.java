/*
 * Compresses one image and uploads it. uploadImage starts from the path, runs Luban on it and
 * takes the first compressed file. It sends that file as the multipart part fileData with signed
 * params, then hands the unwrapped reply to NoticeSubscriber. Compression and upload run in one
 * Flowable chain kept with addDisposable.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.app.App;
import com.calrora.xixiangyu.common.base.BasePresenter;
import com.calrora.xixiangyu.common.reactive.RxTransformers;
import com.calrora.xixiangyu.contract.FeedbackContract2;
import com.calrora.xixiangyu.model.ApiFacade;
import com.calrora.xixiangyu.signing.RequestParams;
import com.calrora.xixiangyu.signing.SignatureProvider;

import io.reactivex.Flowable;

import java.io.File;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;

/**
 * 图片上传
 */
public class ImageUploadPresenter2 extends BasePresenter<FeedbackContract2.FeedbackView> implements FeedbackContract2.FeedbackPresenter {

    private ApiFacade model;

    @Inject
    public ImageUploadPresenter2(ApiFacade model) {
        this.model = model;
    }

    @Override
    public void uploadImage(String path) {
        // An exception thrown during compression becomes an error event inside map; this includes
        // get(0) on an empty result list. In that case no upload is attempted and the subscriber's
        // error path runs.
        addDisposable(Flowable.just(path)
                .compose(RxTransformers.ioToIo())
                .map(path2 -> Luban.with(App.getInstance())
                    .load(path2)
                    .get()
                    .get(0))
                .flatMap(file -> {
                    RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
                    MultipartBody.Part part = MultipartBody.Part.createFormData("fileData", file.getName(), requestBody);
                    // These params get no extra fields. The signature is taken from their own
                    // timestamp.
                    RequestParams params = new RequestParams();
                    String sign = SignatureProvider.sign(params.getTimestamp());
                    return model.uploadFile(sign, params.toMultipartBody(), part);
                })
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new NoticeSubscriber(this, view)));
    }
}
