/*
 * Reacts to events from the fragment's VOD upload client. When an upload starts, it hands over the
 * uploadAuth and uploadAddress that showVoucher stored. On success it adds the video to the album
 * by the stored videoId, and on failure it shows a toast with the error code; progress and retries
 * are only logged.
 */
package com.calrora.xixiangyu.ui.userinfo.fragment;

import android.util.Log;

import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.calrora.xixiangyu.util.ToastUtil;

class VideoUploadCallback extends VODUploadCallback {
  final UserInfoFragment fragment;

  VideoUploadCallback(UserInfoFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onUploadSucceed(UploadFileInfo uploadFileInfo) {
    fragment.presenter.addAlbumVideo(fragment.videoId);
  }

  @Override
  public void onUploadFailed(UploadFileInfo uploadFileInfo, String code, String message) {
    ToastUtil.showShortToast("上传视频失败:" + code);
  }

  @Override
  public void onUploadProgress(UploadFileInfo uploadFileInfo, long uploadedSize,
      long totalSize) {
    Log.d("aaa", uploadedSize + "-----" + totalSize);
  }

  @Override public void onUploadTokenExpired() {
  }

  @Override public void onUploadRetry(String s, String s1) {
    Log.d("aaa", s + s1);
  }

  @Override public void onUploadRetryResume() {
  }

  @Override public void onUploadStarted(UploadFileInfo uploadFileInfo) {
    // Reads the values stored by showVoucher, which sets them before calling start.
    fragment.vodUploader.setUploadAuthAndAddress(uploadFileInfo, fragment.uploadAuth, fragment.uploadAddress);

    Log.d("aaa", "onUploadStarted");
  }
}
