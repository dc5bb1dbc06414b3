package com.calrora.xixiangyu.presenter;

import android.text.TextUtils;

import com.calrora.xixiangyu.common.base.BasePresenter;
import com.calrora.xixiangyu.common.reactive.RxTransformers;
import com.calrora.xixiangyu.contract.FeedbackContract;
import com.calrora.xixiangyu.model.ApiFacade;
import com.calrora.xixiangyu.signing.RequestParams;
import com.calrora.xixiangyu.signing.SignatureProvider;

import javax.inject.Inject;

/**
 * Feedback-contract presenter. Each request builds a fresh RequestParams and signs it with that
 * same instance's timestamp. Parameters must be added before toSignedMap is called.
 */
public class FriendPresenter4 extends BasePresenter<FeedbackContract.FeedbackView> implements FeedbackContract.FeedbackPresenter {

    private ApiFacade apiService;

    @Inject
    public FriendPresenter4(ApiFacade apiService) {
        this.apiService = apiService;

    }

    @Override
    public void loadFeedbackTypes() {
        RequestParams params = new RequestParams();
        addDisposable(apiService.getInformReasonsList(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new TagListObserver(this, view)));
    }

    @Override
    public void submitFeedback(String fromImId, String toImId, String type, String contactUs, String content, String images) {
        RequestParams params = new RequestParams();
        // Optional fields are left out entirely when null or empty. Title and content are always
        // sent, even when empty.
        if (!TextUtils.isEmpty(fromImId)) {
            params.addParam("friendId", fromImId);
        }
        if (!TextUtils.isEmpty(toImId)) {
            params.addParam("friendIm_Id", toImId);
        }
        params.addParam("title", type);
        if (!TextUtils.isEmpty(contactUs)) {
            params.addParam("reasons", contactUs);
        }
        params.addParam("content", content);
        // An empty images string is sent as null rather than as "".
        params.addParam("photo", TextUtils.isEmpty(images) ? null :images);

        addDisposable(apiService.addUserReport(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new ProfileCompleteObserver(this, view)));
    }

    @Override
    public void startUpload() {
        RequestParams params = new RequestParams();
        addDisposable(apiService.getAliyunOssSts(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new OssInfoObserver5(this, view)));
    }

}
