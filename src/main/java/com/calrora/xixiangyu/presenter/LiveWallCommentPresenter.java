/*
 * Drives the comment section of a live wall entry: loading comments, posting one and deleting one.
 * Each method fills a RequestParams, signs its timestamp, calls the matching ApiFacade endpoint,
 * and routes the unwrapped response to a dedicated observer that calls back into this presenter's
 * view. Calls return at once, so callers learn of outcomes only through those view callbacks.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.BasePresenter;
import com.calrora.xixiangyu.common.reactive.RxTransformers;
import com.calrora.xixiangyu.contract.CommentaryContract;
import com.calrora.xixiangyu.model.ApiFacade;
import com.calrora.xixiangyu.signing.RequestParams;
import com.calrora.xixiangyu.signing.SignatureProvider;

import javax.inject.Inject;

public class LiveWallCommentPresenter extends BasePresenter<CommentaryContract.CommentaryView> implements CommentaryContract.CommentaryPresenter {
    private ApiFacade repository;

    @Inject
    public LiveWallCommentPresenter(ApiFacade repository) {
        this.repository = repository;
    }

    @Override
    public void loadComments(String id) {
        RequestParams p = new RequestParams();
        // The wall id goes out under liveWallId; the loaded comments reach the view through
        // CommentarySubscriber.
        p.addParam("liveWallId", id);
        addDisposable(repository.getLiveWallCmt(SignatureProvider.sign(p.getTimestamp()), p.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new CommentarySubscriber(this, view))
        );
    }

    @Override
    public void sendComment(String id, String s, String parentId, boolean anonymous) {
        RequestParams p = new RequestParams();
        // parentId is passed through unchanged, so this method itself does not distinguish a reply
        // from a top-level comment.
        p.addParam("liveWallId", id);
        // 评论内容
        p.addParam("content", s);
        // 父级评论id
        p.addParam("parentId", parentId);
        // 是否匿名评论（0：不匿名；1：匿名）
        p.addParam("privacy", anonymous ? "1" : "0");
        // CommentPostObserver ignores the reply body and signals the view only on completion.
        addDisposable(repository.addLiveWallCmt(SignatureProvider.sign(p.getTimestamp()), p.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new CommentPostObserver(this, view))
        );
    }

    @Override
    public void deleteComment(int position, String commentId) {
        RequestParams p = new RequestParams();
        p.addParam("liveWallCmtId", commentId);
        // The server is given commentId as liveWallCmtId while the observer gets position; for
        // deleteComment(3, "c7") the request targets c7 and the view is told 3.
        addDisposable(repository.delLiveWallCmt(SignatureProvider.sign(p.getTimestamp()), p.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new CommentDeleteObserver(this, view, position))
        );
    }

}
