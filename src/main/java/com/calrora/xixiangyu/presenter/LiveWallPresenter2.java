package com.calrora.xixiangyu.presenter;

import com.calrora.library.gift.bean.GiftBean;
import com.calrora.xixiangyu.common.base.BasePresenter;
import com.calrora.xixiangyu.common.reactive.RxTransformers;
import com.calrora.xixiangyu.contract.GiftContract;
import com.calrora.xixiangyu.model.ApiFacade;
import com.calrora.xixiangyu.signing.RequestParams;
import com.calrora.xixiangyu.signing.SignatureProvider;

import javax.inject.Inject;

/**
 * Each call signs a new RequestParams. The unwrapped result is delivered through ioToMain to a
 * dedicated subscriber, which is registered with addDisposable.
 */
public class LiveWallPresenter2 extends BasePresenter<GiftContract.GiftView> implements GiftContract.GiftPresenter {
    private ApiFacade dataModel;
    /**
     * Last page number sent. 0 means none yet, so the next mood request asks for page 1. Both mood
     * loaders increment it before sending.
     */
    int page = 0;

    @Inject
    public LiveWallPresenter2(ApiFacade dataModel) {
        this.dataModel = dataModel;
    }

    @Override
    public void loadBanners(String userId) {
        RequestParams parameter = new RequestParams();
        // The argument is sent under the key "type".
        parameter.addParam("type",userId);
        addDisposable(dataModel.listSlide(SignatureProvider.sign(parameter.getTimestamp()),parameter.toSignedMap())
        .compose(RxTransformers.ioToMain()).compose(RxTransformers.unwrapResponse())
        .subscribeWith(new BannerSubscriber(this,view)));
    }

    @Override
    public void publishMood(String moodId, String content, String userId, boolean isPrivate) {
        RequestParams parameter = new RequestParams();
        parameter.addParam("liveWallId", moodId);
        parameter.addParam("content", content);
        // userId goes out as "parentId"; privacy is "1" when private and "0" otherwise.
        parameter.addParam("parentId", userId);
        parameter.addParam("privacy", isPrivate ? "1" : "0");
        addDisposable(dataModel.addLiveWallCmt(SignatureProvider.sign(parameter.getTimestamp()), parameter.toSignedMap())
                .compose(RxTransformers.ioToMain()).compose(RxTransformers.unwrapResponse())
                .subscribeWith(new MessageCompleteSubscriber(this,view)));
    }

    @Override
    public void reply(String latitude,String longitude,String radius) {
        // Reset followed by pre-increment means a refresh always asks for page 1 with 20 items.
        // Its result goes to MoodDetailObserver, not MoodListObserver.
        this.page = 0;
        RequestParams parameter = new RequestParams();
        // The arguments map by position to "type", "location" and "liveWallUserId"; addComment
        // uses the same mapping.
        parameter.addParam("type",latitude);
        parameter.addParam("location",longitude);
        parameter.addParam("liveWallUserId",radius);
        parameter.addParam("page",String.valueOf(++page));
        parameter.addParam("num","20");
        addDisposable(dataModel.getList2(SignatureProvider.sign(parameter.getTimestamp()),parameter.toSignedMap())
                .compose(RxTransformers.ioToMain()).compose(RxTransformers.unwrapResponse())
                .subscribeWith(new MoodDetailObserver(this,view)));
    }

    @Override
    public void loadMoods(int position) {
        RequestParams parameter = new RequestParams();
        // position is not sent; it only reaches CommentActionSubscriber.
        addDisposable(dataModel.isAddLiveWall(SignatureProvider.sign(parameter.getTimestamp()),parameter.toSignedMap())
        .compose(RxTransformers.ioToMain()).compose(RxTransformers.unwrapResponse())
        .subscribeWith(new CommentActionSubscriber(this,view,position)));
    }

    @Override
    public void loadComments(String mood) {
        RequestParams parameter = new RequestParams();
        parameter.addParam("liveWallId",mood);
        addDisposable(dataModel.getLiveWallCmt(SignatureProvider.sign(parameter.getTimestamp()),parameter.toSignedMap())
        .compose(RxTransformers.ioToMain()).compose(RxTransformers.unwrapResponse())
        .subscribeWith(new CommentListSubscriber(this,view)));
    }

    @Override
    public void addComment(String latitude, String longitude, String radius) {
        RequestParams parameter = new RequestParams();
        parameter.addParam("type",latitude);
        parameter.addParam("location",longitude);
        parameter.addParam("liveWallUserId",radius);
        // Pre-increment: after reply has left page at 1, this call asks for page 2, then 3,
        // and so on.
        parameter.addParam("page",String.valueOf(++page));
        parameter.addParam("num","20");
        addDisposable(dataModel.getList2(SignatureProvider.sign(parameter.getTimestamp()),parameter.toSignedMap())
        .compose(RxTransformers.ioToMain()).compose(RxTransformers.unwrapResponse())
        .subscribeWith(new MoodListObserver(this,view)));
    }

    public void reloadMoods(String latitude, String longitude, String radius) {
        // Unlike reply, the page-1 result travels through addComment and so reaches
        // MoodListObserver.
        this.page = 0;
        addComment(latitude,longitude,radius);
    }

    @Override
    public void likeMood(String moodId) {
        RequestParams parameter = new RequestParams();
        parameter.addParam("liveWallId", moodId);
        addDisposable(dataModel.like(SignatureProvider.sign(parameter.getTimestamp()), parameter.toSignedMap())
                .compose(RxTransformers.ioToMain()).compose(RxTransformers.unwrapResponse())
                .subscribeWith(new MoodCompleteObserver2(this,view)));
    }

    @Override
    public void sendGift(int position, String notice) {
        RequestParams parameter = new RequestParams();
        // The notice argument is sent as "liveWallCmtId"; position stays local and goes to
        // PresenterIndexSubscriber.
        parameter.addParam("liveWallCmtId",notice);
        addDisposable(dataModel.delLiveWallCmt(SignatureProvider.sign(parameter.getTimestamp()), parameter.toSignedMap())
                .compose(RxTransformers.ioToMain()).compose(RxTransformers.unwrapResponse())
                .subscribeWith(new PresenterIndexSubscriber(this,view,position)));
    }

    @Override
    public void loadMoodDetail(String friendId) {
        RequestParams parameter = new RequestParams();
        parameter.addParam("friendId",friendId);
        addDisposable(dataModel.addBlacklist(SignatureProvider.sign(parameter.getTimestamp()), parameter.toSignedMap())
                .compose(RxTransformers.ioToMain()).compose(RxTransformers.unwrapResponse())
                .subscribeWith(new ReleaseCompleteSubscriber(this,view)));
    }

    @Override
    public void deleteMood(String friendId) {
        RequestParams parameter = new RequestParams();
        parameter.addParam("friendId",friendId);
        // loadGifts and deleteMood send the same "friendId" key and differ only in endpoint and
        // subscriber.
        addDisposable(dataModel.cancelConcern(SignatureProvider.sign(parameter.getTimestamp()), parameter.toSignedMap())
                .compose(RxTransformers.ioToMain()).compose(RxTransformers.unwrapResponse())
                .subscribeWith(new FriendRemoveSubscriber(this,view)));
    }

    @Override
    public void loadGifts(String friendId) {
        RequestParams parameter = new RequestParams();
        parameter.addParam("friendId",friendId);
        addDisposable(dataModel.addConcern(SignatureProvider.sign(parameter.getTimestamp()), parameter.toSignedMap())
                .compose(RxTransformers.ioToMain()).compose(RxTransformers.unwrapResponse())
                .subscribeWith(new FriendRequestCompleteSubscriber(this,view)));
    }

    @Override
    public void giveGift(String liveWallId, GiftBean gift) {
        RequestParams parameter = new RequestParams();
        parameter.addParam("liveWallId", liveWallId);
        // Only the gift id is sent; the whole GiftBean is kept for GiftSendSubscriber.
        parameter.addParam("giftId",gift.getGiftId());
        addDisposable(dataModel.giveGift(SignatureProvider.sign(parameter.getTimestamp()), parameter.toSignedMap())
                .compose(RxTransformers.ioToMain()).compose(RxTransformers.unwrapResponse())
                .subscribeWith(new GiftSendSubscriber(this,view,gift)));
    }
}
