/*
 * Makes the reason list single-select: a tap marks the tapped reason, clears the rest, stores the
 * pick on ReportActivity, then refreshes the activity and the adapter.
 */
package com.calrora.xixiangyu.ui.system.activity;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrora.xixiangyu.model.bean.ReportReasonBean;

class ReportReasonClickListener implements BaseQuickAdapter.OnItemClickListener {
    final ReportActivity activity;

    ReportReasonClickListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        for (ReportReasonBean reason : activity.reasonAdapter.getData()) {
            // Entries match by reason text, not by position, so two entries with equal text are
            // both marked and selectedReason ends as the later one.
            if (TextUtils.equals(reason.getReason(),
                    activity.reasonAdapter.getData().get(position).getReason())) {

                reason.setSelect(true);
                activity.selectedReason = reason;
            } else {
                reason.setSelect(false);
            }
        }
        activity.updateSelection();
        // A full refresh is needed so rows whose mark was cleared redraw too, not just the tapped
        // row.
        activity.reasonAdapter.notifyDataSetChanged();
    }
}
