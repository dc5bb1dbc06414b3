package com.calrora.xixiangyu.ui.image.album;

import com.calrora.library.util.Logger2;
import com.calrora.xixiangyu.oss.OssUploader;

/**
 * Joins uploaded targets with "|". After the last pending upload finishes, it drops the trailing
 * separator and passes the result to addPhotos, so "a|b|" becomes "a|b".
 */
class UploadCompleteListener implements OssUploader.UploadListener {

    final AlbumActivity activity;
    final StringBuilder builder;

    UploadCompleteListener(AlbumActivity activity, StringBuilder builder) {
        this.activity = activity;
        this.builder = builder;
    }

    /** Uploads finish on the OSS client's threads, two of them at once at times. */
    @Override
    public synchronized void onSuccess(int ossType, String num, String target) {
        builder.append(target)
                .append("|");
        activity.pendingUploads--;
        Logger2.info("上传完成标志");
        if (activity.pendingUploads == 0) {
            activity.hideLoading2();
            String covers = "";
            if (builder.length() != 0) {
                covers = builder.deleteCharAt(builder.length() - 1)
                        .toString();
            }
            activity.presenter.addPhotos(covers);
        }
    }

    /** A failure still counts towards the pending uploads. */
    @Override
    public synchronized void onFailure(int ossType) {
        activity.hideLoading2();
        Logger2.info("上传失败: " + ossType);
        activity.pendingUploads--;
        if (activity.pendingUploads == 0 && builder.length() != 0) {
            activity.presenter.addPhotos(builder.deleteCharAt(builder.length() - 1).toString());
        }
    }

    @Override
    public void onProgress(int ossType, long currentSize, long totalSize) {
    }
}
