/*
 * Presenter for the live-wall mood feed: it loads banners, mood pages and comments, posts and
 * deletes comments, likes moods, blocks, follows and unfollows users, and gives gifts to entries.
 * Each action builds a RequestParams, signs its timestamp, calls the matching ApiFacade endpoint,
 * applies ioToMain and unwrapResponse, and subscribes a result-specific subscriber that updates
 * the GiftView. Feed paging state lives in the page field shared by refreshMoods, loadMoreMoods
 * and reloadMoods.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.library.gift.bean.GiftBean;
import com.calrora.xixiangyu.common.base.BasePresenter;
import com.calrora.xixiangyu.common.reactive.RxTransformers;
import com.calrora.xixiangyu.contract.GiftContract;
import com.calrora.xixiangyu.model.ApiFacade;
import com.calrora.xixiangyu.signing.RequestParams;
import com.calrora.xixiangyu.signing.SignatureProvider;

import javax.inject.Inject;

public class LiveWallPresenter2 extends BasePresenter<GiftContract.GiftView> implements GiftContract.GiftPresenter {
    private ApiFacade dataModel;
    /**
     * Last page number requested; 0 means none yet. It is pre-incremented before each feed
     * request, so the first request asks for page 1, and nothing here rolls it back when a request
     * fails.
     */
    int page = 0;

    @Inject
    public LiveWallPresenter2(ApiFacade dataModel) {
        this.dataModel = dataModel;
    }

    @Override
    public void loadBanners(String type) {
        RequestParams parameter = new RequestParams();
        parameter.addParam("type",type);
        addDisposable(dataModel.listSlide(SignatureProvider.sign(parameter.getTimestamp()),parameter.toSignedMap())
        .compose(RxTransformers.ioToMain()).compose(RxTransformers.unwrapResponse())
        .subscribeWith(new BannerSubscriber(this,view)));
    }

    @Override
    public void postComment(String moodId, String content, String parentId, boolean anonymous) {
        RequestParams parameter = new RequestParams();
        // The mood id is sent under the key liveWallId, the same key loadComments, likeMood and
        // giveGift use.
        parameter.addParam("liveWallId", moodId);
        parameter.addParam("content", content);
        // parentId goes out as "parentId"; privacy is "1" when anonymous and "0" otherwise.
        parameter.addParam("parentId", parentId);
        parameter.addParam("privacy", anonymous ? "1" : "0");
        addDisposable(dataModel.addLiveWallCmt(SignatureProvider.sign(parameter.getTimestamp()), parameter.toSignedMap())
                .compose(RxTransformers.ioToMain()).compose(RxTransformers.unwrapResponse())
                .subscribeWith(new MessageCompleteSubscriber(this,view)));
    }

    @Override
    public void refreshMoods(String type,String location,String liveWallUserId) {
        // Resetting before the pre-increment makes every refresh send page 1; for example, after
        // three loads page goes from 3 to 0 and then to 1.
        this.page = 0;
        RequestParams parameter = new RequestParams();
        parameter.addParam("type",type);
        parameter.addParam("location",location);
        parameter.addParam("liveWallUserId",liveWallUserId);
        parameter.addParam("page",String.valueOf(++page));
        // num is fixed at "20" for both refresh and load-more requests.
        parameter.addParam("num","20");
        // Refresh results go to MoodDetailObserver, whereas loadMoreMoods sends the same
        // endpoint's reply to MoodListObserver.
        addDisposable(dataModel.getList2(SignatureProvider.sign(parameter.getTimestamp()),parameter.toSignedMap())
                .compose(RxTransformers.ioToMain()).compose(RxTransformers.unwrapResponse())
                .subscribeWith(new MoodDetailObserver(this,view)));
    }

    @Override
    public void checkAddLiveWall(int position) {
        RequestParams parameter = new RequestParams();
        addDisposable(dataModel.isAddLiveWall(SignatureProvider.sign(parameter.getTimestamp()),parameter.toSignedMap())
        .compose(RxTransformers.ioToMain()).compose(RxTransformers.unwrapResponse())
        .subscribeWith(new CommentActionSubscriber(this,view,position)));
    }

    @Override
    public void loadComments(String moodId) {
        RequestParams parameter = new RequestParams();
        parameter.addParam("liveWallId",moodId);
        addDisposable(dataModel.getLiveWallCmt(SignatureProvider.sign(parameter.getTimestamp()),parameter.toSignedMap())
        .compose(RxTransformers.ioToMain()).compose(RxTransformers.unwrapResponse())
        .subscribeWith(new CommentListSubscriber(this,view)));
    }

    @Override
    public void loadMoreMoods(String type, String location, String liveWallUserId) {
        RequestParams parameter = new RequestParams();
        parameter.addParam("type",type);
        parameter.addParam("location",location);
        parameter.addParam("liveWallUserId",liveWallUserId);
        // Continues from the current page: after a refresh that sent page 1, the next call sends
        // 2, then 3.
        parameter.addParam("page",String.valueOf(++page));
        parameter.addParam("num","20");
        addDisposable(dataModel.getList2(SignatureProvider.sign(parameter.getTimestamp()),parameter.toSignedMap())
        .compose(RxTransformers.ioToMain()).compose(RxTransformers.unwrapResponse())
        .subscribeWith(new MoodListObserver(this,view)));
    }

    /**
     * Restarts at page 1 like refreshMoods but goes through loadMoreMoods, so its result reaches
     * MoodListObserver instead of MoodDetailObserver.
     */
    public void reloadMoods(String type, String location, String liveWallUserId) {
        this.page = 0;
        loadMoreMoods(type,location,liveWallUserId);
    }

    @Override
    public void likeMood(String moodId) {
        RequestParams parameter = new RequestParams();
        parameter.addParam("liveWallId", moodId);
        // The like request carries only liveWallId, and MoodCompleteObserver2 handles its reply.
        addDisposable(dataModel.like(SignatureProvider.sign(parameter.getTimestamp()), parameter.toSignedMap())
                .compose(RxTransformers.ioToMain()).compose(RxTransformers.unwrapResponse())
                .subscribeWith(new MoodCompleteObserver2(this,view)));
    }

    @Override
    public void deleteMoodComment(int position, String commentId) {
        RequestParams parameter = new RequestParams();
        // The commentId argument is sent as "liveWallCmtId"; position stays local and goes to
        // PresenterIndexSubscriber.
        parameter.addParam("liveWallCmtId",commentId);
        addDisposable(dataModel.delLiveWallCmt(SignatureProvider.sign(parameter.getTimestamp()), parameter.toSignedMap())
                .compose(RxTransformers.ioToMain()).compose(RxTransformers.unwrapResponse())
                .subscribeWith(new PresenterIndexSubscriber(this,view,position)));
    }

    @Override
    public void blockUser(String friendId) {
        RequestParams parameter = new RequestParams();
        parameter.addParam("friendId",friendId);
        // The friend id goes to addBlacklist and ReleaseCompleteSubscriber handles the reply, with
        // no other parameters.
        addDisposable(dataModel.addBlacklist(SignatureProvider.sign(parameter.getTimestamp()), parameter.toSignedMap())
                .compose(RxTransformers.ioToMain()).compose(RxTransformers.unwrapResponse())
                .subscribeWith(new ReleaseCompleteSubscriber(this,view)));
    }

    @Override
    public void unfollowUser(String friendId) {
        RequestParams parameter = new RequestParams();
        parameter.addParam("friendId",friendId);
        // followUser and unfollowUser send the same "friendId" key and differ only in endpoint and
        // subscriber.
        addDisposable(dataModel.cancelConcern(SignatureProvider.sign(parameter.getTimestamp()), parameter.toSignedMap())
                .compose(RxTransformers.ioToMain()).compose(RxTransformers.unwrapResponse())
                .subscribeWith(new FriendRemoveSubscriber(this,view)));
    }

    @Override
    public void followUser(String friendId) {
        RequestParams parameter = new RequestParams();
        parameter.addParam("friendId",friendId);
        // On completion FriendRequestCompleteSubscriber calls showEmpty, while unfollowUser's
        // FriendRemoveSubscriber calls showDeleteSuccess.
        addDisposable(dataModel.addConcern(SignatureProvider.sign(parameter.getTimestamp()), parameter.toSignedMap())
                .compose(RxTransformers.ioToMain()).compose(RxTransformers.unwrapResponse())
                .subscribeWith(new FriendRequestCompleteSubscriber(this,view)));
    }

    @Override
    public void giveGift(String liveWallId, GiftBean gift) {
        RequestParams parameter = new RequestParams();
        parameter.addParam("liveWallId", liveWallId);
        parameter.addParam("giftId",gift.getGiftId());
        addDisposable(dataModel.giveGift(SignatureProvider.sign(parameter.getTimestamp()), parameter.toSignedMap())
                .compose(RxTransformers.ioToMain()).compose(RxTransformers.unwrapResponse())
                .subscribeWith(new GiftSendSubscriber(this,view,gift)));
    }
}
