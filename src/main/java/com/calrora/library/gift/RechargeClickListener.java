/*
 * Passes taps on the recharge text to the layout's BottomFunctionListener and does nothing when
 * none is set.
 */
package com.calrora.library.gift;

import android.view.View;

class RechargeClickListener implements View.OnClickListener {
    final GiftSelectLayout layout;

    RechargeClickListener(GiftSelectLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        if (layout.listener != null) {
            layout.listener.onRechargeClick();
        }
    }
}
