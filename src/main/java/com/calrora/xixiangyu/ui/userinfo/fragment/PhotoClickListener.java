/*
 * Handles taps on the pictures wall. The "add" tile opens the owner's photo popup, an entry with a
 * video id opens the video preview, and any other entry opens the picture preview at its place
 * among the pictures. Only the owner sees the "add" tile, because UserInfoFragment appends it for
 * the current user alone.
 */
package com.calrora.xixiangyu.ui.userinfo.fragment;

import android.text.TextUtils;

import com.calrora.library.util.Logger2;
import com.calrora.xixiangyu.util.UserStatusChecks;
import com.calrora.xixiangyu.model.bean.photo.AlbumBean;
import com.calrora.xixiangyu.ui.image.preview.AlbumPreviewActivity;
import com.calrora.xixiangyu.ui.image.preview.AlbumVideoPreviewActivity;
import com.calrora.xixiangyu.widget.pictures.PicturesWallView;

import java.util.ArrayList;
import java.util.List;

class PhotoClickListener implements PicturesWallView.OnItemClickListener {
  final UserInfoFragment fragment;

  PhotoClickListener(UserInfoFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AlbumBean bean) {
    Logger2.error("选中图片地址：" + bean.getImgPath());
    if (TextUtils.equals(bean.getImgPath(), "add")) {
      fragment.showPhotoPopup();
      return;
    }
    if (TextUtils.isEmpty(bean.getVideoId())) {
      // preview only the pictures, without videos and the "add" tile
      List<AlbumBean> list = new ArrayList<>();
      for (AlbumBean albumBean2 : fragment.userDetail.getPhotoList()) {
        if (TextUtils.isEmpty(albumBean2.getVideoId()) &&
            !TextUtils.equals(albumBean2.getImgPath(), "add")) {
          list.add(albumBean2);
        }
      }
      // The wall was given the same AlbumBean objects as getPhotoList, so indexOf can locate the
      // tapped one in the filtered list: for photos [picture A, video B, picture C], tapping C
      // gives list [A, C] and index 1. The last argument tells the preview whether the album
      // belongs to the current user.
      AlbumPreviewActivity.start(fragment.context, list.indexOf(bean), list,
          UserStatusChecks.isCurrentUserId(fragment.userDetail.getUserId()));
    } else {
      AlbumVideoPreviewActivity.start(fragment.context, bean);
    }
  }
}
