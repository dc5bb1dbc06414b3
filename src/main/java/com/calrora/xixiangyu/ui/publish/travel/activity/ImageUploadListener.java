/*
 * Collects the server URLs of several OSS uploads into one '|'-separated string. It counts down
 * PublishTravelActivity.remainingUploads, so that field must hold the number of uploads before any
 * of them finish. When the count reaches zero it hides the loader and passes the joined string to
 * onImagesUploaded.
 */
package com.calrora.xixiangyu.ui.publish.travel.activity;

import com.calrora.library.util.Logger2;
import com.calrora.xixiangyu.oss.OssUploader;

/**
 * @description : 上传回调，全部完成后以 "|" 拼接地址
 */
class ImageUploadListener implements OssUploader.UploadListener {

    final PublishTravelActivity activity;
    final StringBuilder builder;

    ImageUploadListener(PublishTravelActivity publishTravelActivity, StringBuilder stringBuilder) {
        activity = publishTravelActivity;
        builder = stringBuilder;
    }

    @Override
    public void onProgress(int reqId, long current, long total) {
    }

    @Override
    public void onSuccess(int reqId, String clientResultUrl, String serverResultUrl) {
        // Each success adds a trailing '|'. After "a" and "b" the builder holds "a|b|", and the
        // last character is removed before it is passed on, giving "a|b".
        builder.append(serverResultUrl).append("|");
        activity.remainingUploads--;

        Logger2.info("上传完成标志");
        if (activity.remainingUploads == 0) {
            activity.hideLoading();
            activity.onImagesUploaded(builder.length() != 0 ? builder.deleteCharAt(builder.length() - 1).toString() : "");
        }
    }

    @Override
    public void onFailure(int reqId) {
        // A failure only hides the loader; the counter is not decremented, so onImagesUploaded is
        // not reached for this batch.
        activity.hideLoading();
    }
}
