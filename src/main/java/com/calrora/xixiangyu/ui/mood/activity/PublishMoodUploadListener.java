/*
 * Handles one OSS image upload result for the publish screen. All listeners in a publish share the
 * activity's counter and one StringBuilder, so the success that brings the counter to zero joins
 * the URLs and submits the mood with no video id.
 */
package com.calrora.xixiangyu.ui.mood.activity;

import com.calrora.library.util.Logger2;
import com.calrora.xixiangyu.presenter.PublishPresenter;
import com.calrora.xixiangyu.oss.OssUploader;

class PublishMoodUploadListener implements OssUploader.UploadListener {
  final PublishMoodActivity activity;
  final StringBuilder builder;

  PublishMoodUploadListener(PublishMoodActivity activity, StringBuilder builder) {
    this.activity = activity;
    this.builder = builder;
  }

  /**
   * Each URL is appended with a trailing separator, which is removed once at the end. Three
   * uploads build "a|b|c|", which becomes "a|b|c".
   */
  @Override public void onSuccess(int code, String message, String url) {
    builder.append(url).append("|");
    activity.pendingUploadCount--;
    Logger2.info("上传完成标志");
    if (activity.pendingUploadCount == 0) {
      activity.hideLoading2();
      String urlStr = "";
      if (builder.length() != 0) {
        urlStr = builder.deleteCharAt(builder.length() - 1).toString();
      }
      ((PublishPresenter) activity.presenter).submitMood(activity.content.getText().toString(),
          urlStr, activity.location, null, activity.latitude, activity.longitude, activity.closeComment.isChecked());
    }
  }

  /**
   * A failure only hides the loading; the counter is left unchanged.
   */
  @Override public void onFailure(int code) {
    activity.hideLoading2();
  }

  @Override public void onProgress(int currentSize, long totalSize, long progress) {

  }
}
