package com.calrora.xixiangyu.ui.publish.common;

import com.calrora.library.util.Logger2;
import com.calrora.xixiangyu.oss.OssUploader;

/**
 * Joins uploaded image URLs into one "|"-separated string. It calls showRegisterError once the activity's
 * pending upload count reaches zero.
 */
class ImageUploadCallback implements OssUploader.UploadListener {

    final PublishIndentActivity activity;

    final StringBuilder urlBuilder;

    ImageUploadCallback(PublishIndentActivity activity, StringBuilder builder) {
        this.activity = activity;
        this.urlBuilder = builder;
    }

    @Override
    public void onProgress(int index, long currentSize, long totalSize) {

    }

    @Override
    public void onSuccess(int index, String objectKey, String imageUrl) {
        urlBuilder.append(imageUrl).append("|");
        activity.uploadCount--;
        Logger2.info("上传完成标志");
        if (activity.uploadCount == 0) {
            // 图片上传完成
            activity.hideLoading2();
            // Drops the trailing "|": for URLs a and b the builder holds "a|b|" and showRegisterError gets
            // "a|b". An empty builder gives "".
            activity.showRegisterError(urlBuilder.length() != 0 ? urlBuilder.deleteCharAt(urlBuilder.length() - 1).toString() : "");
        }
    }

    @Override
    public void onFailure(int errorCode) {
        // Only hides the loading view. uploadCount is left as it is and showRegisterError is not called.
        activity.hideLoading2();
    }
}
