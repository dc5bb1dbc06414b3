/*
 * Drives the feedback screen: it loads the list of report reasons, submits a user report and
 * fetches OSS credentials. Each method fills a RequestParams, signs its timestamp with
 * SignatureProvider and calls ApiFacade. The result is composed with ioToMain and unwrapResponse
 * and goes to an observer bound to this presenter and view. Each subscription is registered
 * through addDisposable.
 */
package com.calrora.xixiangyu.presenter;

import android.text.TextUtils;

import com.calrora.xixiangyu.common.base.BasePresenter;
import com.calrora.xixiangyu.common.reactive.RxTransformers;
import com.calrora.xixiangyu.contract.FeedbackContract;
import com.calrora.xixiangyu.model.ApiFacade;
import com.calrora.xixiangyu.signing.RequestParams;
import com.calrora.xixiangyu.signing.SignatureProvider;

import javax.inject.Inject;

public class FriendPresenter4 extends BasePresenter<FeedbackContract.FeedbackView> implements FeedbackContract.FeedbackPresenter {

    private ApiFacade apiService;

    @Inject
    public FriendPresenter4(ApiFacade apiService) {
        this.apiService = apiService;

    }

    @Override
    public void loadReportReasons() {
        RequestParams params = new RequestParams();
        // The parameters object stays empty, so the request carries only what RequestParams adds
        // itself plus the timestamp signature.
        addDisposable(apiService.getInformReasonsList(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new TagListObserver(this, view)));
    }

    @Override
    public void reportUser(String userId, String imId, String title, String reason, String content, String photos) {
        RequestParams params = new RequestParams();
        // friendId, friendIm_Id and reasons are optional and are left out entirely when
        // TextUtils.isEmpty holds, whether the value is null or "". Title and content are always
        // added as given.
        if (!TextUtils.isEmpty(userId)) {
            params.addParam("friendId", userId);
        }
        if (!TextUtils.isEmpty(imId)) {
            params.addParam("friendIm_Id", imId);
        }
        params.addParam("title", title);
        if (!TextUtils.isEmpty(reason)) {
            params.addParam("reasons", reason);
        }
        params.addParam("content", content);
        // An empty photos string is sent as null rather than as "".
        params.addParam("photo", TextUtils.isEmpty(photos) ? null :photos);

        // ProfileCompleteObserver receives the outcome of the submitted report.
        addDisposable(apiService.addUserReport(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new ProfileCompleteObserver(this, view)));
    }

    @Override
    public void loadOssInfo() {
        RequestParams params = new RequestParams();
        // getAliyunOssSts is called with no extra parameters, and OssInfoObserver5 passes the
        // returned credentials on.
        addDisposable(apiService.getAliyunOssSts(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new OssInfoObserver5(this, view)));
    }

}
