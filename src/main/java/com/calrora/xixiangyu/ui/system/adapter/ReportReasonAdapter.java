/*
 * Lists report reasons with BaseQuickAdapter: each ReportReasonBean fills one item_report_reason
 * row, its text shown in reason and its isSelect flag mirrored onto the btnSelect image's selected
 * state.
 */
package com.calrora.xixiangyu.ui.system.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.model.bean.ReportReasonBean;

import java.util.List;

public class ReportReasonAdapter extends BaseQuickAdapter<ReportReasonBean, BaseViewHolder> {

	public ReportReasonAdapter(@Nullable List<ReportReasonBean> data) {
		super(R.layout.item_report_reason, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, ReportReasonBean item) {
		helper.setText(R.id.reason, item.getReason());
		ImageView view = (ImageView) helper.getView(R.id.btnSelect);
		// Only redrawn when the row is rebound, so a change to isSelect needs a notify call to
		// show.
		view.setSelected(item.isSelect());
	}

}
