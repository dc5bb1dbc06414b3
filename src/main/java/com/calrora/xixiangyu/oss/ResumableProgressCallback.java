/*
 * Forwards resumable progress to the listener and keeps the uploader's resumeObjectKey in step
 * with whether this upload is still incomplete.
 */
package com.calrora.xixiangyu.oss;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;

class ResumableProgressCallback implements OSSProgressCallback<ResumableUploadRequest> {

    final OssUploader uploader;
    final String objectKey;
    final int taskIndex;

    ResumableProgressCallback(OssUploader uploader, String objectKey, int taskIndex) {
        this.uploader = uploader;
        this.objectKey = objectKey;
        this.taskIndex = taskIndex;
    }

    @Override
    public void onProgress(ResumableUploadRequest request, long currentSize, long totalSize) {
        // While bytes remain, as at 300 of 1000, the key is stored so a retry resumes it; at 1000
        // of 1000 it is cleared. The field is shared, so the latest event from any resumable
        // upload wins.
        if (currentSize != totalSize) {
            uploader.resumeObjectKey = objectKey;
        }
        if (currentSize == totalSize) {
            uploader.resumeObjectKey = null;
        }

        if (uploader.listener == null) {
            return;
        }

        uploader.listener.onProgress(taskIndex, currentSize, totalSize);
    }
}
