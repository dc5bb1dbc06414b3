/*
 * Drives a mood (live wall entry) and its comments: deleting and liking moods, loading a mood and
 * its comments, adding and deleting comments, and recording a photo time. Each network method
 * builds fresh params, signs them with their own timestamp, sends the call through ApiFacade,
 * registers the subscription through addDisposable, and hands the result to its own observer.
 * updatePhotoTime is the only method that uses localStore and makes no network call. The methods
 * share no state, so they may be called in any order.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.BasePresenter;
import com.calrora.xixiangyu.common.reactive.RxTransformers;
import com.calrora.xixiangyu.model.ApiFacade;
import com.calrora.xixiangyu.model.DataRepository;
import com.calrora.xixiangyu.model.cache.UserPrefs;
import com.calrora.xixiangyu.signing.RequestParams;
import com.calrora.xixiangyu.signing.SignatureProvider;
import com.calrora.xixiangyu.contract.MoodCommentContract;

import javax.inject.Inject;

public class LiveWallPresenter extends BasePresenter<MoodCommentContract.MoodCommentView> implements MoodCommentContract.MoodCommentPresenter {
    private ApiFacade dataService;
    /**
     * Used only by updatePhotoTime.
     */
    private DataRepository localStore;

    @Inject
    public LiveWallPresenter(ApiFacade dataService, DataRepository localStore) {
        this.dataService = dataService;
        this.localStore = localStore;
    }

    @Override
    public void deleteMood(String moodId) {
        RequestParams params = new RequestParams();
        params.addParam("liveWallId", moodId);
        addDisposable(dataService.delLiveWall(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new ReadStatusObserver(this, view)));
    }

    @Override
    public void sendMoodComment(String moodId, String content, String refId, boolean isAnswer) {
        RequestParams params = new RequestParams();
        params.addParam("liveWallId", moodId);
        params.addParam("content", content);
        params.addParam("parentId", refId);
        // The flag is sent as text: true becomes "1" and false becomes "0".
        params.addParam("privacy", isAnswer ? "1" : "0");
        // On success the result goes to ReloadObserver.
        addDisposable(dataService.addLiveWallCmt(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new ReloadObserver(this, view)));
    }

    @Override
    public void loadComments(String moodId) {
        RequestParams params = new RequestParams();
        params.addParam("liveWallId", moodId);
        addDisposable(dataService.getLiveWallCmt(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new CommentaryListObserver(this, view)));
    }

    @Override
    public void loadMood(String moodId) {
        RequestParams params = new RequestParams();
        params.addParam("liveWallId", moodId);
        addDisposable(dataService.getDetails2(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new MoodSubscriber(this, view)));
    }

    @Override
    public void updatePhotoTime() {
        // Stores the current time in milliseconds for the user id held in UserPrefs; nothing is
        // sent over the network.
        localStore.updatePhotoTime(UserPrefs.getUserId(), System.currentTimeMillis());
    }

    @Override
    public void deleteComment(int replyCount, String commentId) {
        RequestParams params = new RequestParams();
        params.addParam("liveWallCmtId", commentId);
        addDisposable(dataService.delLiveWallCmt(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new ProgressObserver(this, view, replyCount)));
    }

    @Override
    public void likeMood(String moodId) {
        RequestParams params = new RequestParams();
        params.addParam("liveWallId", moodId);
        addDisposable(dataService.like(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new ProfileRefreshObserver(this, view)));
    }
}
