/*
 * Upload callback that gathers image URLs into UploadPaperworkFragment state and submits car
 * verification through CarAuthPresenter when the last expected upload succeeds. Seat 0 fills
 * imagePath, and seats 1 and 2 append to textBuffer. Each success decrements imageCount, so the
 * fragment must set it to the number of uploads before they start.
 */
package com.calrora.xixiangyu.ui.verify.fragment;

import com.calrora.library.util.Logger2;
import com.calrora.xixiangyu.oss.OssUploader;
import com.calrora.xixiangyu.presenter.CarAuthPresenter;

class PaperworkUploadListener implements OssUploader.UploadListener {
    final UploadPaperworkFragment fragment;

    PaperworkUploadListener(UploadPaperworkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int seat, String uploadId, String url) {

        fragment.dismissLoadingOnUiThread();

        Logger2.info("上传完成标志");

        if (seat == 0) {
            fragment.imagePath = url;
        }

        if (seat == 1) {
            // Each URL is followed by |, giving for example u1|u2|; submission removes only the
            // last | to send u1|u2, in completion order rather than seat order.
            fragment.textBuffer.append(url).append("|");
        }

        if (seat == 2) {
            fragment.textBuffer.append(url).append("|");
        }

        // 全部图片上传完成后提交认证
        fragment.imageCount--;
        // Submission happens only when imageCount reaches exactly 0. Without car photos (the
        // no-image option) carImg is empty. isPrivacy is sent as "1" or "0".
        if (fragment.imageCount == 0) {


            ((CarAuthPresenter) fragment.presenter).
                    submitCarAuth(fragment.imagePath,
                            fragment.textBuffer.length() == 0 ? "" : fragment.textBuffer.deleteCharAt(fragment.textBuffer.lastIndexOf("|")).toString(),
                            String.valueOf(fragment.carInfo.getBrandId()),
                            fragment.carInfo.getId(),
                            fragment.isPrivacy ? "1" : "0");
        }
    }

    @Override
    public void onFailure(int seat) {
        // A failure only hides the loading state; imageCount is not decremented.
        fragment.dismissLoadingOnUiThread();
    }

    @Override
    public void onProgress(int seat, long process, long max) {
    }
}
