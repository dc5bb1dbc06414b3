/*
 * Reports the progress and outcome of album video uploads from the Alibaba VOD upload client back
 * into an AlbumActivity. It reads the activity's uploadClient, uploadAuth, uploadAddress,
 * presenter and videoId, so the activity must set these before an upload starts. On start the
 * credentials go to the client, on success the presenter records the video, and on failure a toast
 * shows the error code.
 */
package com.calrora.xixiangyu.ui.image.album;

import android.util.Log;

import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.calrora.xixiangyu.presenter.PhotoPresenter;
import com.calrora.xixiangyu.util.ToastUtil;

/**
 * 相册上传回调
 */
class AlbumUploadCallback extends VODUploadCallback {
    /**
     * Owning screen, read on each upload event and kept for the callback's lifetime.
     */
    final  AlbumActivity activity;

    AlbumUploadCallback(AlbumActivity activity){

        this.activity = activity;

    }


    /**
     * The activity's PhotoPresenter adds the uploaded video to the album.
     */
    @Override
    public void onUploadSucceed(UploadFileInfo info) {

        activity.presenter.addAlbumVideo(activity.videoId);

    }

    @Override
    public void onUploadFailed(UploadFileInfo info, String code, String message) {

        ToastUtil.showShortToast("上传视频失败:" + code);

    }

    @Override
    public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {

        Log.d("aaa", uploadedSize + "-----" + totalSize);
    }

    @Override
    public void onUploadTokenExpired() {

        //上传凭证过期

    }

    @Override
    public void onUploadRetry(String code, String message) {

        Log.d("aaa", code + message);
        //上传失败，开始重试

    }

    @Override
    public void onUploadRetryResume() {

        //恢复上传


    }

    @Override
    public void onUploadStarted(UploadFileInfo info) {
        //设置上传凭证和地址
        activity.uploadClient.setUploadAuthAndAddress(info, activity.uploadAuth, activity.uploadAddress);

        //上传开始
        Log.d("aaa", "onUploadStarted");

    }
}
