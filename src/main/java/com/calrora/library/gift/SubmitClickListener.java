/*
 * Passes taps on the submit button, along with the layout's currently selected gift, to its
 * BottomFunctionListener when one is set.
 */
package com.calrora.library.gift;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
    final GiftSelectLayout layout;

    SubmitClickListener(GiftSelectLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        if (layout.listener != null) {
            layout.listener.onSubmitClick(layout.selectedGift);
        }
    }
}
