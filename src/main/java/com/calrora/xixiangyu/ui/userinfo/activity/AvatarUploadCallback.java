/*
 * Receives OSS upload results for the avatar. Success and failure both hide the loading indicator.
 * Success also stores the third argument as avatarUrl and hands that same string to an
 * AvatarLoadRunnable to display it.
 */
package com.calrora.xixiangyu.ui.userinfo.activity;

import com.calrora.library.util.Logger2;
import com.calrora.xixiangyu.oss.OssUploader;

class AvatarUploadCallback implements OssUploader.UploadListener {
  final UpdateInfoActivity activity;

  AvatarUploadCallback(UpdateInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(int position, String view, String binder) {
    this.activity.hideLoading2();
    this.activity.avatarUrl = binder;
    // runOnUiThread keeps the view update on the UI thread, whichever thread delivers this
    // callback.
    this.activity.runOnUiThread(new AvatarLoadRunnable(this, binder));
    Logger2.info("上传完成标志");
  }

  @Override
  public void onFailure(int position) {
    this.activity.hideLoading2();
  }

  // Upload progress is not shown.
  @Override
  public void onProgress(int position, long current, long total) {}
}
