/*
 * Counterpart of PutCompletedCallback for resumable uploads: forwards success or failure to the
 * uploader's listener for the captured task index, without logging.
 */
package com.calrora.xixiangyu.oss;

import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadResult;
import com.calrora.xixiangyu.util.ImageUrls;

class ResumableCompletedCallback implements OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult> {

    final OssUploader uploader;
    final String localPath;
    final int taskIndex;

    ResumableCompletedCallback(OssUploader uploader, String localPath, int taskIndex) {
        this.uploader = uploader;
        this.localPath = localPath;
        this.taskIndex = taskIndex;
    }

    @Override
    public void onSuccess(ResumableUploadRequest request, ResumableUploadResult result) {
        if (uploader.listener == null) {
            return;
        }
        String objectKey = request.getObjectKey();
        // Success is reported only when a listener exists, the local path is non-empty and the key
        // contains ImageUrls.IMAGE_DIR. In every other case the listener hears nothing.
        if (TextUtils.isEmpty(localPath)) {
            return;
        }
        if (!objectKey.contains(ImageUrls.IMAGE_DIR)) {
            return;
        }
        // Cuts off the first IMAGE_DIR.length() characters to give the key relative to that
        // directory.
        objectKey = objectKey.substring(ImageUrls.IMAGE_DIR.length());
        uploader.listener.onSuccess(taskIndex, localPath, objectKey);
    }

    @Override
    public void onFailure(ResumableUploadRequest request, ClientException clientException, ServiceException serviceException) {
        // Both exceptions are printed, and the listener receives only the task index.
        if (clientException != null) {
            clientException.printStackTrace();
        }
        if (serviceException != null) {
            serviceException.printStackTrace();
        }

        if (uploader.listener == null) {
            return;
        }
        uploader.listener.onFailure(taskIndex);
    }
}
