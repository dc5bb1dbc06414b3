/*
 * Applies a parsed gift deduction to ImagePreviewFragment on the main looper. Code 200 shows a
 * success toast, hides the gift panel, reloads the photo without blur and tells GiftManager which
 * gift was sent; any other code opens LackBalanceDialog.
 */
package com.calrora.xixiangyu.ui.image.preview;

import android.view.View;

import com.calrora.library.base.bean.GiftDeductBean;
import com.calrora.library.gift.GiftManager;
import com.calrora.xixiangyu.widget.LackBalanceDialog;
import com.xuexiang.xui.widget.toast.XToast;

class FragmentGiftDeductRunnable implements Runnable {

    final FragmentGiftCallback callback;
    final GiftDeductBean bean;

    FragmentGiftDeductRunnable(FragmentGiftCallback callback,
                               GiftDeductBean bean) {
        this.callback = callback;
        this.bean = bean;
    }

    @Override
    public void run() {

        // Only 200 counts as success; every other code is handled as a low balance.
        if (bean.getCode() == 200) {

            XToast.success(callback.fragment.getContext(), "发送成功").show();
            callback.fragment.giftLy.setVisibility(View.GONE);
            // Passing false selects the unblurred load path in loadImage.
            callback.fragment.loadImage(false, callback.bean.getImgPath());
            GiftManager.getInstance().onGiftSent(callback.fragment.getActivity(),
                    callback.bean.getGiftId(), null);
        } else {
            //余额不足
            LackBalanceDialog.newInstance()
                    .show(callback.fragment.getChildFragmentManager(),
                            "lack_balance");
        }
    }
}
