/*
 * Handles the registration photo and profile for the user-location view. uploadRegPhoto compresses
 * and uploads an image, collecting the reply in a StringBuilder that ChunkedTextObserver shows on
 * completion. saveRegUserInfo first checks that an image path was given, then uploads the image.
 * The unwrapped upload reply feeds a second request that stores nickname, birthday, sex, location
 * and city, ending in UserInfoObserver5. Every chain is registered with addDisposable.
 */
package com.calrora.xixiangyu.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.calrora.xixiangyu.app.App;
import com.calrora.xixiangyu.common.base.BasePresenter;
import com.calrora.xixiangyu.common.reactive.RxTransformers;
import com.calrora.xixiangyu.config.ApiConstants;
import com.calrora.xixiangyu.contract.UserLocationContract;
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
 * Both methods upload the first result of the same image chain as "fileData". saveRegUserInfo then
 * saves the profile with the returned value.
 */
public class UserInfoPresenter2 extends BasePresenter<UserLocationContract.UserLocationView> implements UserLocationContract.UserLocationPresenter {

    private ApiFacade model;

    @Inject
    public UserInfoPresenter2(ApiFacade model) {
        this.model = model;
    }

    /**
     * 压缩并上传图片
     */
    @Override
    public void uploadRegPhoto(Context context, String imagePath) {
        // A new builder is made for each call and shared only with this call's
        // ChunkedTextObserver, so text from two uploads never mixes.
        StringBuilder builder = new StringBuilder();
        addDisposable(Flowable.just(imagePath)
                .compose(RxTransformers.ioToIo())
                .map(path -> Luban.with(context)
                            .load(path)
                            .get()
                            .get(0))
                .flatMap(file -> {
                    RequestParams params = new RequestParams();
                    String sign = SignatureProvider.sign(params.getTimestamp());
                    RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
                    MultipartBody.Part part = MultipartBody.Part.createFormData("fileData", file.getName(), requestBody);
                    // No "type" field is added here, unlike saveRegUserInfo, which adds
                    // ApiConstants.TYPE_10.
                    return model.uploadFile(sign, params.toMultipartBody(), part);
                })
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new ChunkedTextObserver(this, view, builder)));
    }

    /**
     * 上传头像后保存用户信息和定位
     */
    @Override
    public void saveRegUserInfo(String nickname, String birthday, String sex, String imagePath, double lat, double lon, String city) {
        // TextUtils.isEmpty covers both null and the empty string, so either one shows the toast
        // and sends no request.
        if (TextUtils.isEmpty(imagePath)) {
            view.showToast("请上传头像");
        } else {
            // The profile save depends on the upload: it starts only after the first unwrapped
            // upload reply, so a failed upload means the profile is never saved.
            addDisposable(Flowable.just(imagePath)
                    .compose(RxTransformers.ioToIo())
                    .map(path -> Luban.with(App.getInstance())
                                .load(path)
                                .get()
                                .get(0))
                    .flatMap(file -> {
                        RequestParams params = new RequestParams();
                        // This upload carries type TYPE_10. uploadRegPhoto sends none.
                        params.addParam("type", ApiConstants.TYPE_10);
                        String sign = SignatureProvider.sign(params.getTimestamp());
                        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
                        MultipartBody.Part part = MultipartBody.Part.createFormData("fileData", file.getName(), requestBody);
                        return model.uploadFile(sign, params.toMultipartBody(), part);
                    })
                    .compose(RxTransformers.unwrapResponse())
                    .flatMap(headImgUrl -> {
                        RequestParams params = new RequestParams();
                        params.addParam("nickname", nickname);
                        params.addParam("birthday", birthday);
                        params.addParam("sex", sex);
                        params.addParam("head_img", headImgUrl);
                        // Coordinates become strings through String.valueOf: lon 116.5 becomes
                        // "116.5" and lat 0.0 becomes "0.0".
                        params.addParam("lon", String.valueOf(lon));
                        params.addParam("lat", String.valueOf(lat));
                        params.addParam("city", city);
                        // A fresh RequestParams signs this request, so its timestamp is separate
                        // from the upload's.
                        return model.updateRegUserInfo(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap());
                    })
                    .compose(RxTransformers.ioToMain())
                    .compose(RxTransformers.unwrapResponse())
                    .subscribeWith(new UserInfoObserver5(this, view)));
        }
    }
}
