/*
 * Sends the profile-editing requests for an UpdateView: contact update, user detail, info reward,
 * avatar upload, OSS STS info and profile updates. Each builds a RequestParams, signs its
 * timestamp and sends it through ApiFacade. The response is composed with ioToMain and
 * unwrapResponse, and an observer is subscribed through addDisposable. updateContact and
 * submitUserInfoAndReload also set the "infoChange" preference in UserPrefs.
 * submitUserInfoAndReload chains the update into a user detail fetch and then calls loadUserDetail
 * once more.
 */
package com.calrora.xixiangyu.presenter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.calrora.xixiangyu.common.base.BasePresenter;
import com.calrora.xixiangyu.common.reactive.RxTransformers;
import com.calrora.xixiangyu.model.ApiFacade;
import com.calrora.xixiangyu.model.bean.UpdateInfoReqBean;
import com.calrora.xixiangyu.model.bean.user.UserInfoBean;
import com.calrora.xixiangyu.model.cache.UserPrefs;
import com.calrora.xixiangyu.signing.RequestParams;
import com.calrora.xixiangyu.signing.SignatureProvider;
import com.calrora.xixiangyu.contract.UpdateContract;

import io.reactivex.Flowable;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;

public class UserInfoPresenter extends BasePresenter<UpdateContract.UpdateView>
        implements UpdateContract.UpdatePresenter {
    private ApiFacade repository;

    @Inject
    public UserInfoPresenter(ApiFacade repository) {
        this.repository = repository;
    }

    @Override
    public void updateContact(String contact) {
        RequestParams params = new RequestParams();
        params.addParam("contact", contact);

        // The flag is written in doOnNext, so it is set for each unwrapped item before
        // UserStatusObserver's onNext sees that item. A stream that ends without an item never
        // sets it. The contact string is also handed to that observer.
        addDisposable(repository.updateUserContact(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .doOnNext(result -> {
                    UserPrefs.putPrefBoolean("infoChange", true);
                }).subscribeWith(new UserStatusObserver(this, view, contact)));
    }

    @Override
    public void loadUserDetail() {
        RequestParams params = new RequestParams();
        // The id comes from UserPrefs, so this always loads the stored user, not one passed in.
        params.addParam("userId", UserPrefs.getUserId());

        addDisposable(repository.getUserDetail(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new UserInfoObserver3(this, view)));
    }

    @Override
    public void receiveInfoReward() {
        RequestParams params = new RequestParams();

        // No fields are added beyond what RequestParams holds itself, and the result goes to
        // PublishCompleteObserver.
        addDisposable(repository.getInfoReward(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new PublishCompleteObserver(this, view)));
    }

    /**
     * Luban is given the caller's context and the single path, and get(0) takes the first
     * compressed file. If that list were empty, get(0) would throw inside map and end the stream
     * with an error.
     */
    @Override
    public void uploadAvatar(@NonNull final Context context, @NonNull String filePath) {
        // Compresses the picture before uploading it
        addDisposable(Flowable.just(filePath)
                .map(s -> Luban.with(context).load(s).get().get(0))
                .flatMap(file -> {
                    RequestBody requestFile =
                            RequestBody.create(MediaType.parse("image/*"), file);
                    MultipartBody.Part body =
                            MultipartBody.Part.createFormData("fileData", file.getName() + ".png", requestFile);
                    // Holds no fields; it supplies the signed timestamp and the multipart body
                    // sent with the file part.
                    RequestParams params = new RequestParams();

                    return repository.uploadFile(SignatureProvider.sign(params.getTimestamp()), params.toMultipartBody(), body);
                })
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new UserNameObserver(this, view)));
    }

    @Override
    public void loadOssInfo() {
        RequestParams params = new RequestParams();

        // The OSS STS result goes to UploadInfoObserver.
        addDisposable(repository.getAliyunOssSts(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new UploadInfoObserver(this, view)));
    }

    @Override
    public void submitUserInfo(UpdateInfoReqBean bean) {
        RequestParams params = new RequestParams();
        // Units are stripped only from non-empty values: "175cm" becomes "175" and "60kg" becomes
        // "60", while null or "" are sent as they are. replace removes every occurrence, so
        // "1cm7cm" gives "17".
        String height = bean.getHeight();
        String weight = bean.getWeight();

        params.addParam("nickname", bean.getNickname())
                .addParam("introduce", bean.getIntroduce())
                .addParam("head_img", bean.getHead_img())
                .addParam("height", !TextUtils.isEmpty(bean.getHeight())
                        ? height.replace("cm", "") : height)
                .addParam("weight", !TextUtils.isEmpty(weight)
                        ? weight.replace("kg", "") : weight)
                .addParam("profession", bean.getProfession())
                .addParam("per_address", bean.getPer_address())
                .addParam("have_skills", bean.getHave_skills())
                .addParam("learn_skills", bean.getLearn_skills())
                .addParam("birthday", bean.getBirthday())
                .addParam("label", bean.getLabel())
                .addParam("partner_views", bean.getPartner_views())
                .addParam("contact_way", bean.getContact_way());

        // Unlike updateContact, this path sets no "infoChange" flag, and UserCompleteObserver gets
        // the unwrapped response.
        addDisposable(repository.updateUserInfo(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new UserCompleteObserver(this, view)));
    }

    /**
     * Two requests run in one chain. The update response is unwrapped on its own, then its value,
     * or "" if it was empty, is swapped for a user detail request. That detail response is
     * unwrapped after ioToMain.
     */
    @Override
    public void submitUserInfoAndReload(String nickname, String headImg, String introduct, String height,
                              String weight, String profession,
                              String mobile, String perAddress,
                              String haveSkills, String learnSkills,
                              String lableList, String partnerViews,
                              String contactWay, String contact,
                              String qq) {
        // Strips units the same way submitUserInfo does, so "175cm" is sent as "175".
        RequestParams params = new RequestParams()
                .addParam("nickname", nickname)
                .addParam("introduce", introduct)
                .addParam("head_img", headImg)
                .addParam("height", !TextUtils.isEmpty(height) ? height.replace("cm", "") : height)
                .addParam("weight", !TextUtils.isEmpty(weight) ? weight.replace("kg", "") : weight)
                .addParam("profession", profession)
                .addParam("per_address", perAddress)
                .addParam("have_skills", haveSkills)
                .addParam("learn_skills", learnSkills)
                .addParam("label", lableList)
                .addParam("partner_views", partnerViews)
                .addParam("contact_way", contactWay);

        // After the update succeeds the user detail is fetched again
        addDisposable(repository.updateUserInfo(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.unwrapResponse())
                // A success without data completes empty; one item keeps the detail reload going.
                .defaultIfEmpty("")
                .flatMap(response -> {
                    // A separate params object, so the detail request is signed with its own
                    // timestamp rather than the update's.
                    RequestParams req = new RequestParams()
                            .addParam("userId", UserPrefs.getUserId());

                    return repository.getUserDetail(SignatureProvider.sign(req.getTimestamp()), req.toSignedMap());
                })
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .doOnNext((UserInfoBean bean) -> {
                    // Runs once per detail item before UserInfoObserver4 receives it. doOnComplete
                    // then calls loadUserDetail, so the detail is fetched a second time and also
                    // delivered through UserInfoObserver3.
                    UserPrefs.putPrefBoolean("infoChange", true);
                })
                .doOnComplete(this::loadUserDetail)
                .subscribeWith(new UserInfoObserver4(this, view)));
    }
}
