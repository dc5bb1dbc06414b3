/*
 * Binds each HotCityBean into an item_hot_city cell by showing the city name and marking the card
 * selected when the bean reports isSelect.
 */
package com.calrora.xixiangyu.ui.main.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.model.bean.infomation.HotCityBean;

import java.util.List;

public class HotCityAdapter extends BaseQuickAdapter<HotCityBean, BaseViewHolder> {
	public HotCityAdapter(@Nullable List<HotCityBean> data) {
		super(R.layout.item_hot_city, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, HotCityBean item) {
		View cardView = helper.getView(R.id.card_view);
		TextView filterView = helper.getView(R.id.advanced_filter);

		filterView.setText(item.getCity());
		// Only the card gets the selected state here, unlike the advanced filter cell, which also
		// selects its label.
		cardView.setSelected(item.isSelect());
	}
}
