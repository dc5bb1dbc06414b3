/*
 * Receives one album from a PhotoPresenter request and passes it to the presenter's view as an
 * AlbumView. The cast fails when the value is delivered if that view does not implement
 * AlbumContract.AlbumView.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.model.bean.photo.AlbumBean;
import com.calrora.xixiangyu.contract.AlbumContract;

class AlbumObserver extends ApiErrorSubscriber<AlbumBean> {
    final PhotoPresenter presenter;

    AlbumObserver(PhotoPresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(AlbumBean album) {
        ((AlbumContract.AlbumView) presenter.view).showAlbum(album);
    }
}
