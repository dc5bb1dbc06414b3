/*
 * Receives OssUploader events for PhotoWallActivity and writes straight into that activity's
 * package-private state. A success sends the uploaded URL to the presenter's content check; a
 * failure ends the upload state.
 */
package com.calrora.xixiangyu.ui.login.Information;

import com.calrora.xixiangyu.oss.OssUploader;
import com.calrora.xixiangyu.util.ToastUtil;

class PhotoUploadCallback implements OssUploader.UploadListener {
    final PhotoWallActivity activity;

    PhotoUploadCallback(PhotoWallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int index, String fileName, String imgUrl) {
        // Stored for showCheck, which saves it into the draft once the check passes.
        activity.headImgUrl = imgUrl;
        // Each success passes the current uploadIndex and then increments it, so checks are
        // numbered 1, 2, 3 and so on across retries.
        activity.presenter.checkContent(imgUrl, String.valueOf(2), null, activity.uploadIndex);
        activity.uploadIndex++;
    }

    @Override
    public void onFailure(int i) {
        activity.hideLoading2();
        activity.uploading = false;
        activity.runOnUiThread(() -> ToastUtil.showShortToast("图片处理失败，请重新上传"));
    }

    @Override
    public void onProgress(int index, long p, long m) {
        // upload progress is not shown
    }
}
