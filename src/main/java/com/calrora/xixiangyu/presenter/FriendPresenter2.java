/*
 * Sends the friend, concern and blacklist requests for the friend management view. Each request
 * method follows one pattern: build RequestParams, sign its timestamp with SignatureProvider, turn
 * the params into a query map, call the matching ApiFacade method, compose ioToMain then
 * unwrapResponse, subscribe an observer built from this presenter and the current view, and pass
 * the subscription to addDisposable. refreshConcernList builds nothing itself and delegates to
 * loadMoreConcerns. The only state kept between calls is pageIndex, which loadMoreConcerns
 * advances and refreshConcernList resets.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.BasePresenter;
import com.calrora.xixiangyu.common.reactive.RxTransformers;
import com.calrora.xixiangyu.model.ApiFacade;
import com.calrora.xixiangyu.signing.RequestParams;
import com.calrora.xixiangyu.signing.SignatureProvider;
import com.calrora.xixiangyu.contract.FriendManageContract;

import java.util.Map;

import javax.inject.Inject;

/**
 * Presenter for the friend, concern and blacklist requests.
 */
public class FriendPresenter2 extends BasePresenter<FriendManageContract.FriendManageView>
        implements FriendManageContract.FriendManagePresenter {

    @Inject
    public FriendPresenter2(ApiFacade model) {
        super();
        // This is the only collaborator, and every request below goes through this ApiFacade.
        this.dataModel = model;
    }

    private ApiFacade dataModel;
    /**
     * Paging cursor for loadMoreConcerns. It starts at 0 and is pre-incremented before each send, so
     * the first request carries page "1", the next "2", and so on. refreshConcernList sets it back
     * to 0.
     */
    private int pageIndex = 0;

    @Override
    public void loadMoreConcerns(String relationType) {
        RequestParams params = new RequestParams();
        // Nothing rolls pageIndex back, so a load that fails still moves the cursor and the next
        // call asks for the page after it.
        params.addParam("page", String.valueOf(++pageIndex));
        params.addParam("concern", relationType);

        // Only the timestamp is signed; the page and concern values travel in the query map.
        String sign = SignatureProvider.sign(params.getTimestamp());
        Map<String, String> queryMap = params.toSignedMap();
        addDisposable(dataModel.getConcernList(sign, queryMap)
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new FriendRefreshObserver(this, view)));
    }

    @Override
    public void followUser(String friendId) {
        RequestParams params = new RequestParams();
        // followUser and unfollowUser send the same friendId field and differ only in endpoint,
        // addConcern or cancelConcern, and in the observer they subscribe.
        params.addParam("friendId", friendId);

        String sign = SignatureProvider.sign(params.getTimestamp());
        Map<String, String> queryMap = params.toSignedMap();
        addDisposable(dataModel.addConcern(sign, queryMap)
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new FriendRemoveObserver(this, view)));
    }

    @Override
    public void loadFriends() {
        // No fields are added, so the request carries only what RequestParams holds by itself.
        RequestParams params = new RequestParams();

        String sign = SignatureProvider.sign(params.getTimestamp());
        Map<String, String> queryMap = params.toSignedMap();
        addDisposable(dataModel.getRecommendFriendList(sign, queryMap)
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new FriendListSilentObserver(this, view)));
    }

    @Override
    public void getFriends() {
        // This is the same empty request as loadFriends, but it goes to getFriendList and is read
        // by FriendListObserver2.
        RequestParams params = new RequestParams();

        String sign = SignatureProvider.sign(params.getTimestamp());
        Map<String, String> queryMap = params.toSignedMap();
        addDisposable(dataModel.getFriendList(sign, queryMap)
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new FriendListObserver2(this, view)));
    }

    @Override
    public void loadBlacklist(String page) {
        RequestParams params = new RequestParams();
        // The page string goes out as given. pageIndex is neither read nor changed, so the caller
        // tracks blacklist paging.
        params.addParam("page", page);

        String sign = SignatureProvider.sign(params.getTimestamp());
        Map<String, String> queryMap = params.toSignedMap();
        addDisposable(dataModel.getBlacklist(sign, queryMap)
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new FriendListObserver3(this, view)));
    }

    /**
     * Restarts paging: with pageIndex at 0, the loadMoreConcerns call below sends page "1".
     */
    public void refreshConcernList(String relationType) {
        pageIndex = 0;
        loadMoreConcerns(relationType);
    }

    @Override
    public void unfollowUser(String friendId) {
        RequestParams params = new RequestParams();
        params.addParam("friendId", friendId);

        String sign = SignatureProvider.sign(params.getTimestamp());
        Map<String, String> queryMap = params.toSignedMap();
        addDisposable(dataModel.cancelConcern(sign, queryMap)
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new FriendCompleteObserver(this, view)));
    }
}
