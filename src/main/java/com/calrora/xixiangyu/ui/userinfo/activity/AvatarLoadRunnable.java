/*
 * Posted by AvatarUploadCallback after a successful upload, it loads the returned URL into the
 * activity's avatar view through GlideUtils.loadMoodImage.
 */
package com.calrora.xixiangyu.ui.userinfo.activity;

import com.calrora.xixiangyu.utils.GlideUtils;

class AvatarLoadRunnable implements Runnable {
  final AvatarUploadCallback binder;

  final String url;

  AvatarLoadRunnable(AvatarUploadCallback binder, String url) {
    this.binder = binder;
    this.url = url;
  }

  @Override
  public void run() {
    GlideUtils.loadMoodImage(this.url, this.binder.activity.avatar);
  }
}
