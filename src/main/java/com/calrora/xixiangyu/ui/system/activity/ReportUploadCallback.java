/*
 * Collects photo upload results for ReportActivity and sends the report once the last one lands.
 * One instance and one StringBuilder serve all the uploads: each success appends its URL and a
 * separator and decrements activity.pendingUploads, which must start at the number of uploads.
 * When the count reaches zero, the ids, reason, text and joined URLs go to the presenter's
 * reportUser.
 */
package com.calrora.xixiangyu.ui.system.activity;

import com.calrora.library.util.Logger2;
import com.calrora.xixiangyu.oss.OssUploader;
import com.calrora.xixiangyu.model.bean.ReportReasonBean;
import com.calrora.xixiangyu.presenter.FriendPresenter4;
import com.calrora.xixiangyu.util.ToastUtil;

class ReportUploadCallback implements OssUploader.UploadListener {
    final ReportActivity activity;
    final StringBuilder builder;

    ReportUploadCallback(ReportActivity activity, StringBuilder builder) {
        this.activity = activity;
        this.builder = builder;
    }

    @Override
    public void onProgress(int requestId, long currentSize, long totalSize) {

    }

    @Override
    public void onSuccess(int requestId, String path, String url) {
        // After uploads a and b the builder holds "a|b|"; the final step deletes the last
        // separator to give "a|b", and an empty builder is passed as null.
        builder.append(url).append("|");
        activity.pendingUploads--;
        Logger2.info("上传完成标志");

        if (activity.pendingUploads==0){
            final ReportReasonBean reportReasonBean = activity.selectedReason;
            // With no reason selected, an empty string is sent.
            final String selectedReason = reportReasonBean == null ? "" : reportReasonBean.getReason();
            ((FriendPresenter4) activity.presenter).reportUser(activity.getIntent().getStringExtra("userId"),
                    activity.getIntent().getStringExtra("imId"),
                    activity.reportedUserId, selectedReason, activity.mContent.getText().toString(),
                    (builder.length() == 0) ? null : builder.deleteCharAt(builder.length() - 1).toString()
            );
        }
    }

    @Override
    public void onFailure(int requestId) {
        // Nothing is submitted; a new tap on submit uploads all the photos again.
        activity.runOnUiThread(() -> ToastUtil.showShortToast("图片上传失败，请重新提交"));
    }
}
