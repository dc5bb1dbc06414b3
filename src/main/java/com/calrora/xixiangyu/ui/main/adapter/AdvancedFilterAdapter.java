/*
 * Binds each SelectableItem into an item_advanced_filter cell, mirroring the item's selected flag
 * onto both the card and its label so their selected-state styling stays in step.
 */
package com.calrora.xixiangyu.ui.main.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.profile.model.SelectableItem;

import java.util.List;

public class AdvancedFilterAdapter extends BaseQuickAdapter<SelectableItem, BaseViewHolder> {

	public AdvancedFilterAdapter(@Nullable List<SelectableItem> data) {
		super(R.layout.item_advanced_filter, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, SelectableItem item) {
		View cardView = helper.getView(R.id.card_view);
		TextView filterView = helper.getView(R.id.advanced_filter);
		// Both views read the same flag, so a cell is never shown with a selected card but an
		// unselected label; toggling the item only shows up after the row is bound again.
		cardView.setSelected(item.isSelected());
		filterView.setSelected(item.isSelected());
		filterView.setText(item.getName());
	}
}
