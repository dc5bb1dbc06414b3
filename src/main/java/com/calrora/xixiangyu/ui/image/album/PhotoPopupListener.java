/*
 * Reacts to the choice made in the album's add popup. Videos go to CameraUtils' video selection,
 * and pictures open the image picker for up to 30 images under request code 1002, which
 * AlbumActivity.onActivityResult handles. Either way, the popup is dismissed after the picker
 * starts.
 */
package com.calrora.xixiangyu.ui.image.album;

import com.calrora.xixiangyu.ui.image.ImagePickerHelper;
import com.calrora.xixiangyu.utils.CameraUtils;
import com.calrora.xixiangyu.widget.AblmPhotoPopupWindow;

class PhotoPopupListener implements AblmPhotoPopupWindow.PhotoTypeListener {

    final AlbumActivity activity;
    final AblmPhotoPopupWindow window;

    PhotoPopupListener(AlbumActivity activity, AblmPhotoPopupWindow window) {
        this.activity = activity;
        this.window = window;
    }

    @Override
    public void onVideosClick() {
        // 选择视频
        CameraUtils.selectVideo(activity);
        window.dismiss();
    }

    @Override
    public void onPicturesClick() {
        // 选择图片
        ImagePickerHelper.pickImages(activity, 30, 1002);
        window.dismiss();
    }
}
