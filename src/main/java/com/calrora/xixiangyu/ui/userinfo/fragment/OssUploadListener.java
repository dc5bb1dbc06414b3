/*
 * Receives the result of one picture upload in a batch; the fragment creates one per file, and all
 * of them share a single StringBuilder and the fragment's pendingUploads counter. Each success
 * appends its url and a "|", each success or failure decrements the counter, and whichever
 * callback brings it to 0 strips the trailing "|" and sends the joined urls to the presenter's
 * addPhotos.
 */
package com.calrora.xixiangyu.ui.userinfo.fragment;

import com.calrora.library.util.Logger2;
import com.calrora.xixiangyu.oss.OssUploader;

class OssUploadListener implements OssUploader.UploadListener {
  final UserInfoFragment fragment;
  final StringBuilder builder;

  OssUploadListener(UserInfoFragment fragment, StringBuilder builder) {
    this.fragment = fragment;
    this.builder = builder;
  }

  @Override
  public void onFailure(int index) {
    // A failure hides the loading indicator and still counts towards the pending uploads.
    fragment.dismissLoadingOnUiThread();
    Logger2.info("上传失败: " + index);
    fragment.pendingUploads--;
    // When the last callback is a failure, the urls are still submitted if any earlier upload
    // succeeded; with nothing collected, addPhotos is not called from here.
    if (fragment.pendingUploads == 0 && builder.length() != 0) {
      fragment.presenter.addPhotos(builder.deleteCharAt(builder.length() - 1).toString());
    }
  }

  @Override
  public void onProgress(int index, long p, long total) {

  }

  @Override
  public void onSuccess(int index, String name, String ossUrl) {
    builder.append(ossUrl).append("|");
    fragment.pendingUploads--;
    Logger2.info("上传完成标志");
    // once every picture is uploaded, submit the "|"-joined urls
    if (fragment.pendingUploads == 0) {
      fragment.dismissLoadingOnUiThread();
      String urls = "";
      if (builder.length() != 0) {
        // For urls a and b the builder holds "a|b|", and deleting the last character gives "a|b".
        urls = builder.deleteCharAt(builder.length() - 1).toString();
      }

      fragment.presenter.addPhotos(urls);
    }
  }
}
