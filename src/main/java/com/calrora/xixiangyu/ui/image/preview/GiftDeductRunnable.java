/*
 * Applies a parsed gift deduction to AlbumVideoPreviewActivity. Code 200 shows a success toast,
 * hides the gift panel, starts playback and tells GiftManager which gift was sent; any other code
 * opens LackBalanceDialog in the activity's fragment manager.
 */
package com.calrora.xixiangyu.ui.image.preview;

import android.view.View;

import com.calrora.library.base.bean.GiftDeductBean;
import com.calrora.library.gift.GiftManager;
import com.calrora.xixiangyu.widget.LackBalanceDialog;
import com.xuexiang.xui.widget.toast.XToast;

class GiftDeductRunnable implements Runnable {

    final ActivityGiftCallback callback;
    final GiftDeductBean bean;

    GiftDeductRunnable(ActivityGiftCallback callback,
                       GiftDeductBean bean) {
        this.callback = callback;
        this.bean = bean;
    }

    @Override
    public void run() {

        // Only 200 counts as success; any other code gets the balance dialog.
        if (bean.getCode() == 200) {

            XToast.success(callback.activity.context, "发送成功").show();
            callback.activity.giftLy.setVisibility(View.GONE);
            callback.activity.playVideo();
            GiftManager.getInstance().onGiftSent(callback.activity,
                    callback.bean.getGiftId(), null);
        } else {
            // go_recharge is the tag the dialog is added under in the activity's fragment manager.
            LackBalanceDialog.newInstance()
                    .show(callback.activity.getSupportFragmentManager(),
                            "go_recharge");
        }
    }
}
