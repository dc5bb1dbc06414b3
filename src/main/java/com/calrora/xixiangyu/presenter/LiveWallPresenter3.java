/*
 * Pages through a user's mood list and sends likes. The page counter is the only shared state.
 * refresh resets it to 0 and then calls loadNextPage, which pre-increments it, so the first
 * request after a refresh asks for page 1. Each later loadNextPage asks for the following number.
 * A like carries the item position into LiveWallLikeObserver so the view can update that item.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.BasePresenter;
import com.calrora.xixiangyu.common.reactive.RxTransformers;
import com.calrora.xixiangyu.model.ApiFacade;
import com.calrora.xixiangyu.signing.RequestParams;
import com.calrora.xixiangyu.signing.SignatureProvider;
import com.calrora.xixiangyu.contract.MoodListContract;

import javax.inject.Inject;

public class LiveWallPresenter3 extends BasePresenter<MoodListContract.MoodListView>
        implements MoodListContract.MoodListPresenter {

    private ApiFacade model;
    /**
     * Last page requested. It is 0 before any load because loadNextPage increments it before sending.
     */
    private int page = 0;

    @Inject
    public LiveWallPresenter3(ApiFacade model) {
        this.model = model;
    }

    @Override
    public void likeMoodAt(int position, String liveWallId) {
        //点赞动态的UI显示
        RequestParams params = new RequestParams();
        params.addParam("liveWallId", liveWallId);
        // Only the liveWallId is sent; the position never leaves the client and is held by the
        // observer.
        addDisposable(model.like(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new LiveWallLikeObserver(this, view, position)));
    }

    //刷新页面,页码从头开始
    public void refresh(String liveWallUserId){
        // The reset must come before loadNextPage: because the counter is pre-incremented, 0 here
        // yields page 1.
        page = 0;
        loadNextPage(liveWallUserId);
    }

    @Override
    public void loadNextPage(String liveWallUserId) {
        //按用户id和页码加载列表
        RequestParams params = new RequestParams()
                .addParam("liveWallUserId", liveWallUserId)
                .addParam("page", String.valueOf(++page));
        // page advances when the request is built, not when it succeeds. For example, after page 1
        // has loaded, two quick calls send pages 2 and 3, even if page 2 fails.
        addDisposable(model.getList2(SignatureProvider.sign(params.getTimestamp()), params.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new MoodListSubscriber(this, view)));
    }
}
