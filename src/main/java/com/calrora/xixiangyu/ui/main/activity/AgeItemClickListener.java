/*
 * Handles taps in the age list of AdvancedFilterActivity. It shows the tapped name in the age
 * label, stores it in the activity's filter result, and marks only the items carrying that name as
 * selected.
 */
package com.calrora.xixiangyu.ui.main.activity;

import android.text.TextUtils;
import android.view.View;

import com.calrora.xixiangyu.profile.model.SelectableItem;

class AgeItemClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {
    final AdvancedFilterActivity activity;

    AgeItemClickListener(AdvancedFilterActivity advancedFilterActivity) {
        super();
        this.activity = advancedFilterActivity;
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int i) {
        activity.ageText.setText(activity.ageItems.get(i).getName());
        activity.filterResult.setAge(activity.ageItems.get(i).getName());
        // Selection is matched by name, not by position, so two items with the same name would
        // both end up selected; every other item is cleared.
        for (SelectableItem selectableItem : activity.ageItems) {
            if (TextUtils.equals(selectableItem.getName(), activity.ageItems.get(i).getName())) {
                selectableItem.setSelected(true);
            } else {
                selectableItem.setSelected(false);
            }
        }
        // A full refresh is needed because any row's selected state may have changed.
        activity.ageAdapter.notifyDataSetChanged();
    }
}
