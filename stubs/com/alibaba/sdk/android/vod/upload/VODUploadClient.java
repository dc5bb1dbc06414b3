/* Stand-in for the Aliyun VOD upload SDK's VODUploadClient: only the members this app calls. */
package com.alibaba.sdk.android.vod.upload;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

public interface VODUploadClient {
    void init(VODUploadCallback callback);

    void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress);

    void addFile(String filePath, VodInfo vodInfo);

    void clearFiles();

    void start();

    void stop();
}
