/*
 * Callback for a video upload through the VOD SDK. When a file starts uploading, it attaches the
 * activity's upload auth and address to the client. On success it passes the activity's videoId to
 * the presenter's submitVideoCheck. A failure shows a short toast with the error code, and the
 * remaining callbacks do nothing.
 */
package com.calrora.xixiangyu.ui.verify.activity;

import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.calrora.xixiangyu.util.ToastUtil;

class VideoUploadCallback extends VODUploadCallback {
    VideoUploadCallback(VerifyVideoActivity activity) {
        this.activity = activity;
    }

    final VerifyVideoActivity activity;

    @Override
    public void onUploadSucceed(UploadFileInfo info) {
        activity.presenter.submitVideoCheck(activity.videoId);
    }

    @Override
    public void onUploadFailed(UploadFileInfo info, String code, String message) {
        ToastUtil.showShortToast("上传视频失败:" + code);
    }

    @Override
    public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
    }

    @Override
    //文件开始上传
    public void onUploadStarted(UploadFileInfo uploadFileInfo) {
        // uploadAuth and uploadAddress are read from the activity at start time, so they must
        // already be set when the upload begins.
        activity.uploadClient.setUploadAuthAndAddress(uploadFileInfo, activity.uploadAuth, activity.uploadAddress);
    }

    @Override
    //上传凭证失效时的回调
    public void onUploadTokenExpired() {
    }

    @Override
    /*上传重试的回调*/
    public void onUploadRetry(String code, String message) {
    }

    @Override
    // 上传重试后恢复上传的回调
    public void onUploadRetryResume() {
    }
}
