/*
 * Handles a tap on one grid page: it enables the submit button, stores the tapped gift as the
 * layout's selection and gives every page's adapter the new id, then redraws them all.
 */
package com.calrora.library.gift;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrora.library.gift.bean.GiftBean;

import java.util.ArrayList;

class GiftItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final GiftSelectLayout layout;
    final ArrayList<GiftBean> gifts;

    GiftItemClickListener(GiftSelectLayout layout, ArrayList<GiftBean> gifts) {
        this.layout = layout;
        this.gifts = gifts;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        layout.submitButton.setEnabled(true);
        // position indexes this page's own gift list, not the full list.
        layout.selectedGift = (gifts.get(position));

        for (GiftAdapter giftAdapter : layout.adapters) {
            giftAdapter.setSelectedGiftId(gifts.get(position).getGiftId());
            giftAdapter.notifyDataSetChanged();
        }
    }
}
