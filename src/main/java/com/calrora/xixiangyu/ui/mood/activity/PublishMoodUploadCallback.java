/*
 * Receives VOD upload events for the publish screen's video and reads the activity's fields to
 * finish the video path. When an upload starts, it attaches the auth and address that showVoucher
 * stored. On success it submits the mood with the cover URL and the voucher's videoId. On failure
 * it shows the error code.
 */
package com.calrora.xixiangyu.ui.mood.activity;

import android.util.Log;

import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.calrora.xixiangyu.util.ToastUtil;
import com.calrora.xixiangyu.presenter.PublishPresenter;

class PublishMoodUploadCallback extends VODUploadCallback {
  final PublishMoodActivity activity;

  PublishMoodUploadCallback(PublishMoodActivity activity) {
    this.activity = activity;
  }

  /**
   * The cover URL of the uploaded video fills the media field, and videoId comes from the voucher,
   * so showVoucher must already have stored it.
   */
  @Override public void onUploadSucceed(UploadFileInfo info) {
    ((PublishPresenter) activity.presenter).submitMood(activity.content.getText().toString(),
        info.getVodInfo().getCoverUrl(), activity.location, activity.videoId, activity.latitude, activity.longitude, activity.closeComment.isChecked());
  }

  @Override public void onUploadFailed(UploadFileInfo info, String code, String message) {
    ToastUtil.showShortToast("上传视频失败:" + code);
  }

  /**
   * Progress and retries are only logged.
   */
  @Override public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
    Log.d("aaa", uploadedSize + "-----" + totalSize);
  }

  @Override public void onUploadTokenExpired() {
  }

  @Override public void onUploadRetry(String code, String message) {
    Log.d("aaa", code + message);
  }

  @Override public void onUploadRetryResume() {
  }

  /**
   * The auth and address are attached per file at start, using the values stored by showVoucher
   * just before the client started.
   */
  @Override public void onUploadStarted(UploadFileInfo uploadFileInfo) {
    activity.uploadClient.setUploadAuthAndAddress(uploadFileInfo, activity.uploadAuth, activity.uploadAddress);
    Log.d("aaa","onUploadStarted");
  }
}
