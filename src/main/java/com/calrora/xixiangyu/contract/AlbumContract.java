package com.calrora.xixiangyu.contract;

import com.calrora.xixiangyu.model.bean.photo.AlbumBean;
import com.calrora.xixiangyu.model.bean.system.VoucherBean;
import com.calrora.xixiangyu.oss.bean.OSSInfoBean;

import java.util.List;

import com.calrora.xixiangyu.common.base.Presenter;
import com.calrora.xixiangyu.common.base.View2;

public interface AlbumContract {

    /**
     * showAlbum takes a single album and showAlbums a list. Implementations handle both, plus
     * showEmpty.
     */
    interface AlbumView extends View2 {
        void showAlbum(AlbumBean albumBean);

        void showOssInfo(final OSSInfoBean it);

        void showVoucher(VoucherBean voucherBean);

        void showEmpty();

        void showUploadSuccess();

        void showAlbums(List<AlbumBean> list);

        void showUploading();

        void showDeleteSuccess();
    }

    interface AlbumPresenter extends Presenter<AlbumView> {
        void deletePhoto(@androidx.annotation.Nullable String it);

        void loadAlbums();

        void uploadPhoto(@androidx.annotation.Nullable String it);

        void setCover(@androidx.annotation.Nullable String it);

        /**
         * renameAlbum and createAlbum have the same (id, name) shape. Only the id is annotated;
         * newName and albumName are not.
         */
        void renameAlbum(@androidx.annotation.Nullable String albumId, String newName);

        void removeAlbum(@androidx.annotation.Nullable String it);

        void createAlbum(@androidx.annotation.Nullable String albumId, String albumName);

        void openCamera();
    }
}
