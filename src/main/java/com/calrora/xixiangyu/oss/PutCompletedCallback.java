/*
 * Receives the SDK's result for a simple upload and forwards it to the uploader's listener, tagged
 * with the task index captured at submission.
 */
package com.calrora.xixiangyu.oss;

import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.calrora.library.util.Logger2;
import com.calrora.xixiangyu.util.ImageUrls;

class PutCompletedCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {

    final OssUploader uploader;
    final String localPath;
    final int taskIndex;

    PutCompletedCallback(OssUploader uploader, String localPath, int taskIndex) {
        this.uploader = uploader;
        this.localPath = localPath;
        this.taskIndex = taskIndex;
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        // With no listener set, the success is dropped before it is logged.
        if (uploader.listener == null) {
            return;
        }

        String objectKey = request.getObjectKey();
        Logger2.error("上传图片成功：" + objectKey);
        if (TextUtils.isEmpty(localPath)) {
            return;
        }
        // A key lacking ImageUrls.IMAGE_DIR produces neither onSuccess nor onFailure. Otherwise
        // the first IMAGE_DIR.length() characters are cut off, so the listener receives the key
        // relative to that directory.
        if (!objectKey.contains(ImageUrls.IMAGE_DIR)) {
            return;
        }
        objectKey = objectKey.substring(ImageUrls.IMAGE_DIR.length());
        uploader.listener.onSuccess(taskIndex, localPath, objectKey);

    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        // Either exception may be null, because client errors and service errors arrive in
        // separate parameters.
        Logger2.error("上传图片失败clientException：" + (clientException == null ? null : clientException.getMessage()));
        Logger2.error("上传图片失败serviceException：" + (serviceException == null ? null : serviceException.getMessage()));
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
