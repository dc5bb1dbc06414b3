/*
 * Receives the album list from a PhotoPresenter request and passes it unchanged to that
 * presenter's view, cast to AlbumContract.AlbumView. onError is not overridden, so failures stay
 * with ApiErrorSubscriber, which was given the view.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.model.bean.photo.AlbumBean;
import com.calrora.xixiangyu.contract.AlbumContract;

import java.util.List;

class AlbumListObserver extends ApiErrorSubscriber<List<AlbumBean>> {
    final PhotoPresenter presenter;

    AlbumListObserver(PhotoPresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(List<AlbumBean> listApiResponse) {
        ((AlbumContract.AlbumView) presenter.view).showAlbums(listApiResponse);
    }
}
