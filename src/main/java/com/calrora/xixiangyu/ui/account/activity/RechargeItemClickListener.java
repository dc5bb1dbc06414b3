/*
 * Opens the pay-way dialog on DiamondRechargeActivity for the tapped recharge row.
 */
package com.calrora.xixiangyu.ui.account.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrora.xixiangyu.model.bean.money.RechargeListBean;

class RechargeItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    final DiamondRechargeActivity activity;

    RechargeItemClickListener(DiamondRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the row from the activity's own adapter rather than the argument, and casts it to
        // RechargeListBean.
        activity.showPayWayDialog((RechargeListBean) activity.adapter.getData().get(position));
    }
}
