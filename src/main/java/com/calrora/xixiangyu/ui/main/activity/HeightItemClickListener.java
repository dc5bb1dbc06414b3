/*
 * Handles taps in the height list of AdvancedFilterActivity. It shows the tapped name in the
 * height label, writes it to the filter result, and marks as selected only the items with that
 * name.
 */
package com.calrora.xixiangyu.ui.main.activity;

import android.text.TextUtils;
import android.view.View;

import com.calrora.xixiangyu.profile.model.SelectableItem;

class HeightItemClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {
    final AdvancedFilterActivity activity;

    HeightItemClickListener(AdvancedFilterActivity advancedFilterActivity) {
        super();
        this.activity = advancedFilterActivity;
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int i) {
        activity.heightText.setText(activity.heightItems.get(i).getName());
        activity.filterResult.setHeight(activity.heightItems.get(i).getName());
        // Matching is by name rather than index, so duplicate names are all marked selected; every
        // other item is cleared.
        for (SelectableItem selectableItem : activity.heightItems) {
            if (TextUtils.equals(selectableItem.getName(), activity.heightItems.get(i).getName())) {
                selectableItem.setSelected(true);
            } else {
                selectableItem.setSelected(false);
            }
        }
        // The whole list is refreshed because the previously selected row must also redraw.
        activity.heightAdapter.notifyDataSetChanged();
    }
}
