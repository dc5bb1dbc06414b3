/*
 * Loads the blacklist page by page and removes users from it. pageIndex holds the last page
 * requested: loadBlacklist advances it before each request and refresh sets it back to 0. Each
 * request is signed with its params' timestamp, and its result goes to FriendListSubscriber or
 * FriendDeleteSubscriber.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.BasePresenter;
import com.calrora.xixiangyu.common.reactive.RxTransformers;
import com.calrora.xixiangyu.model.ApiFacade;
import com.calrora.xixiangyu.signing.RequestParams;
import com.calrora.xixiangyu.signing.SignatureProvider;
import com.calrora.xixiangyu.contract.FriendRequestContract;

import javax.inject.Inject;

public class FriendPresenter3 extends BasePresenter<FriendRequestContract.FriendRequestView> implements FriendRequestContract.FriendRequestPresenter {
    private ApiFacade dataService;
    /**
     * Zero means no page requested yet, so the next loadBlacklist asks for page 1.
     */
    private int pageIndex = 0;

    @Inject
    public FriendPresenter3(ApiFacade dataService) {
        this.dataService = dataService;
    }

    /**
     * position is not sent to the server. It only reaches FriendDeleteSubscriber and, from there,
     * showUnblocked.
     */
    @Override
    public void unblockUser(int position, String friendId) {
        RequestParams params = new RequestParams();
        params.addParam("friendId", friendId);
        // Only friendId is sent in the params.
        addDisposable(dataService.cancelBlacklist(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new FriendDeleteSubscriber(this, view, position)));
    }

    @Override
    public void loadBlacklist() {
        RequestParams params = new RequestParams();
        // The counter is raised before the request is sent, so it moves on even if that request
        // fails; the first call sends "1", the second "2".
        params.addParam("page", String.valueOf(++pageIndex));
        addDisposable(dataService.getBlacklist(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new FriendListSubscriber(this, view)));
    }

    /**
     * After pages 1 to 3 have been loaded, refresh makes the next request page 1 again.
     */
    public void refresh() {
        pageIndex = 0;
        loadBlacklist();
    }
}
