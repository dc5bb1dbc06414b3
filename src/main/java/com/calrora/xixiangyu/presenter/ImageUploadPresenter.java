/*
 * Compresses two local images, uploads each one as a multipart file, then submits the two returned
 * server strings, joined by "|", in one signed request. uploadImage is the per-image pipeline.
 * submitRealImages zips two of these pipelines, chains the final submission and reports completion
 * through ImageUploadSubscriber.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.app.App;
import com.calrora.xixiangyu.common.base.BasePresenter;
import com.calrora.xixiangyu.common.reactive.RxTransformers;
import com.calrora.xixiangyu.config.ApiConstants;
import com.calrora.xixiangyu.model.ApiFacade;
import com.calrora.xixiangyu.signing.RequestParams;
import com.calrora.xixiangyu.signing.SignatureProvider;
import com.calrora.xixiangyu.contract.PasswordContract;

import io.reactivex.Flowable;

import java.io.File;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;

public class ImageUploadPresenter extends BasePresenter<PasswordContract.PasswordView>
        implements PasswordContract.PasswordPresenter {

    private ApiFacade model;

    @Inject
    public ImageUploadPresenter(ApiFacade model) {
        this.model = model;
    }

    /**
     * Emits one unwrapped server string for the given path. Compression and upload both run under
     * ioToIo, and an exception thrown during compression becomes an error of this Flowable.
     */
    private Flowable<String> uploadImage(String filePath) {
        return Flowable.just(filePath)
                .map(path -> {
                    // Luban's synchronous get returns a list of compressed files; only the first
                    // one is uploaded.
                    return Luban.with(App.getInstance())
                            .load(new File(path))
                            .get().get(0);
                })
                .flatMap(file -> {
                    RequestParams params = new RequestParams();
                    params.addParam("type", ApiConstants.TYPE_12);
                    RequestBody requestBody = RequestBody
                            .create(MediaType.parse("image/*"), file);
                    // The file goes under the form field "fileData" with its own name, and the
                    // signed params travel separately as a multipart body.
                    MultipartBody.Part part = MultipartBody.Part
                            .createFormData("fileData", file.getName(), requestBody);
                    return model.uploadFile(SignatureProvider
                            .sign(params.getTimestamp()), params.toMultipartBody(), part);
                })
                .compose(RxTransformers.ioToIo())
                .compose(RxTransformers.unwrapResponse());
    }

    @Override
    public void submitRealImages(String frontPath, String backPath) {
        // zip waits for one result from each upload. If either upload fails, the submission is
        // skipped and the error reaches the subscriber. Example: results "a" and "b" become "a|b",
        // with the front image first.
        addDisposable(Flowable.zip(uploadImage(frontPath), uploadImage(backPath), (s1, s2) -> {
            return s1 + "|" + s2;
        })
                .flatMap(realImg -> {
                    RequestParams params = new RequestParams();
                    params.addParam("realImg", realImg);
                    return model.submitRealImg(SignatureProvider
                            .sign(params.getTimestamp()), params.toSignedMap());
                })
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new ImageUploadSubscriber(this, view)));
    }
}
