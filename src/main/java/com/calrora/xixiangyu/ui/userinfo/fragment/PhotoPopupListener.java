/*
 * Reacts to the owner's choice in the album popup. The video choice starts camera recording from
 * the fragment's activity, and the pictures choice opens the image picker with request code 1002,
 * which UserInfoFragment.onActivityResult handles; either choice then dismisses the popup.
 */
package com.calrora.xixiangyu.ui.userinfo.fragment;

import com.calrora.xixiangyu.ui.image.ImagePickerHelper;
import com.calrora.xixiangyu.utils.CameraUtils;
import com.calrora.xixiangyu.widget.AblmPhotoPopupWindow;

class PhotoPopupListener implements AblmPhotoPopupWindow.PhotoTypeListener {
  final UserInfoFragment fragment;
  final AblmPhotoPopupWindow window;

  PhotoPopupListener(UserInfoFragment fragment, AblmPhotoPopupWindow window) {
    this.fragment = fragment;
    this.window = window;
  }

  @Override
  public void onVideosClick() {
    CameraUtils.recordVideo(fragment.getActivity());
    window.dismiss();
  }

  @Override
  public void onPicturesClick() {
    // the album holds at most 30 items
    ImagePickerHelper.pickImagesForFragment(fragment,
        30 - fragment.userDetail.getPhotoList().size(), 1002);
    window.dismiss();
  }
}
