/*
 * Presenter for ShareView that sends signed requests through ApiFacade. Each call builds a fresh
 * RequestParams, signs its timestamp with SignatureProvider and registers the subscription through
 * addDisposable. Results go to a subscriber holding the presenter and its view.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.BasePresenter;
import com.calrora.xixiangyu.common.reactive.RxTransformers;
import com.calrora.xixiangyu.signing.RequestParams;
import com.calrora.xixiangyu.signing.SignatureProvider;
import com.calrora.xixiangyu.model.ApiFacade;
import com.calrora.xixiangyu.contract.ShareContract;

import javax.inject.Inject;

public class ShareInfoPresenter extends BasePresenter<ShareContract.ShareView>
        implements ShareContract.SharePresenter {
    private ApiFacade model;
    @Inject
    public ShareInfoPresenter(ApiFacade model) {
        this.model=model;
    }

    @Override
    public void loadShareInfo() {
        RequestParams params = new RequestParams();
        // Signs the timestamp of this params object and sends its signed map alongside it; the
        // response reaches the view through ShareInfoSubscriber.
        addDisposable(model.getUserInvite(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new ShareInfoSubscriber(this, view)));
    }

    @Override
    public void completeShareTask() {
        RequestParams params = new RequestParams();
        // taskType is fixed at "1" for this request.
        params.addParam("taskType", "1");
        addDisposable(model.completeTask(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.unwrapResponse())
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new ShareCompleteSubscriber(this, view)));
    }
}
