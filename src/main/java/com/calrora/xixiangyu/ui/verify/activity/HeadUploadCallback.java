/*
 * Listener for a head-image upload through OssUploader. On success it hides loading and passes the
 * returned URL to the presenter's updateHeadImg, with "1" as the second argument. On failure it
 * only hides loading, and progress reports are ignored.
 */
package com.calrora.xixiangyu.ui.verify.activity;

import com.calrora.library.util.Logger2;
import com.calrora.xixiangyu.oss.OssUploader;

class HeadUploadCallback implements OssUploader.UploadListener {
    HeadUploadCallback(VerifyHeadViewActivity activity) {
        this.activity = activity;
    }

    final VerifyHeadViewActivity activity;

    @Override
    public void onProgress(int index, long current, long total) {
    }

    @Override
    public void onSuccess(int index, String name, String url) {
        Logger2.info("上传完成标志");
        // Loading is hidden before updateHeadImg is called.
        activity.hideLoading2();
        activity.presenter.updateHeadImg(url, String.valueOf(1));
    }

    @Override
    public void onFailure(int index) {
        activity.hideLoading2();
    }
}
