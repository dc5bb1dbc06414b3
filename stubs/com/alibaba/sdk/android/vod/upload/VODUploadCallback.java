/* Stand-in for the Aliyun VOD upload SDK's VODUploadCallback: events of an upload; only the members this app
   overrides. */
package com.alibaba.sdk.android.vod.upload;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;

public abstract class VODUploadCallback {
    public void onUploadSucceed(UploadFileInfo info) {
    }

    public void onUploadFailed(UploadFileInfo info, String code, String message) {
    }

    public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
    }

    public void onUploadTokenExpired() {
    }

    public void onUploadRetry(String code, String message) {
    }

    public void onUploadRetryResume() {
    }

    /** The file is about to go out; the app sets its upload auth and address here. */
    public void onUploadStarted(UploadFileInfo info) {
    }
}
