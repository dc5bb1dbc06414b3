/*
 * Sends the delete, join and detail requests for an indent detail screen. Each method puts the
 * indent id into a fresh RequestParams, plus the gift id when joining. It signs that object's
 * timestamp and sends its signed map, then composes ioToMain and unwrapResponse. Finally it
 * subscribes a matching observer through addDisposable.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.BasePresenter;
import com.calrora.xixiangyu.common.reactive.RxTransformers;
import com.calrora.xixiangyu.model.ApiFacade;
import com.calrora.xixiangyu.signing.RequestParams;
import com.calrora.xixiangyu.signing.SignatureProvider;
import com.calrora.xixiangyu.contract.IndentDetailContract;

import javax.inject.Inject;

public class CommentPresenter extends BasePresenter<IndentDetailContract.IndentDetailView>
        implements IndentDetailContract.IndentDetailPresenter {
    private ApiFacade repository;

    @Inject
    public CommentPresenter(ApiFacade repository) {
        this.repository = repository;
    }

    @Override
    public void delete(String indentId) {
        RequestParams params = new RequestParams();
        params.addParam("indentId", indentId);

        // The server call is deleteIndent. DeleteCommentObserver ignores the response string and
        // only hides loading when the stream completes.
        addDisposable(repository.deleteIndent(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new DeleteCommentObserver(this, view)));
    }

    @Override
    public void applyJoinIndent(String indentId, String giftId) {
        RequestParams params = new RequestParams();
        params.addParam("indentId", indentId);
        params.addParam("giftId", giftId);

        // The same two ids are also given to JoinIndentStatusObserver, along with the view.
        addDisposable(repository.addInterest(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new JoinIndentStatusObserver(this, view, indentId, giftId)));
    }

    @Override
    public void loadIndentDetail(String indentId) {
        RequestParams params = new RequestParams();
        params.addParam("indentId", indentId);

        // IndentObserver receives the unwrapped detail from getDetails.
        addDisposable(repository.getDetails(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new IndentObserver(this, view)));
    }
}
