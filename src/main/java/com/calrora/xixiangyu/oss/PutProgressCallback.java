/*
 * Forwards the byte progress of a simple upload to the uploader's listener, tagged with the task
 * index.
 */
package com.calrora.xixiangyu.oss;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.calrora.library.util.Logger2;

class PutProgressCallback implements OSSProgressCallback<PutObjectRequest> {

    final OssUploader uploader;
    final int taskIndex;

    PutProgressCallback(OssUploader uploader, int taskIndex) {
        this.uploader = uploader;
        this.taskIndex = taskIndex;
    }

    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
        // The listener is read on every event, so a listener set mid-upload receives the remaining
        // progress.
        if (uploader.listener == null) {
            return;
        }

        Logger2.error("上传图片大小：" + totalSize);

        uploader.listener.onProgress(taskIndex, currentSize, totalSize);
    }
}
