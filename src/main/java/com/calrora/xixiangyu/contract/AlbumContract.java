/*
 * Declares the album view's callbacks and a presenter typed on that view. Each of the presenter's
 * eight methods returns void, so whatever it loads or changes can reach the screen only through
 * the view's eight callbacks, for instance a single AlbumBean via showAlbum or a list via
 * showAlbums.
 */
package com.calrora.xixiangyu.contract;

import com.calrora.xixiangyu.model.bean.photo.AlbumBean;
import com.calrora.xixiangyu.model.bean.system.VoucherBean;
import com.calrora.xixiangyu.oss.bean.OSSInfoBean;

import java.util.List;

import com.calrora.xixiangyu.common.base.Presenter;
import com.calrora.xixiangyu.common.base.View2;

public interface AlbumContract {

    interface AlbumView extends View2 {
        void showAlbum(AlbumBean albumBean);

        void showOssInfo(final OSSInfoBean it);

        void showVoucher(VoucherBean voucherBean);

        void showEmpty();

        void showUploadSuccess();

        void showAlbums(List<AlbumBean> list);

        void showPhotoDeleted();

        void showPhotoGiftUpdated();
    }

    interface AlbumPresenter extends Presenter<AlbumView> {
        /**
         * The parameter is Nullable, so an implementation has to accept null here.
         */
        void deletePhoto(@androidx.annotation.Nullable String it);

        void loadOssInfo();

        void loadVideoVoucher(@androidx.annotation.Nullable String videoId);

        /**
         * photoUrls is a single String, not a list, and it may be null.
         */
        void addPhotos(@androidx.annotation.Nullable String photoUrls);

        /**
         * loadPhotoInfo and setPhotoGift have the same (String, String) shape. Only the first is annotated;
         * the second is not.
         */
        void loadPhotoInfo(@androidx.annotation.Nullable String id, String name);

        void addAlbumVideo(@androidx.annotation.Nullable String videoId);

        void setPhotoGift(@androidx.annotation.Nullable String photoId, String giftId);

        void loadPhotoList();
    }
}
