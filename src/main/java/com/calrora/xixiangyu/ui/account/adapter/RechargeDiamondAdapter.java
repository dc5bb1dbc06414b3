/*
 * Binds each RechargeListBean to an item_diamond_recharge row, showing its text, its money with a
 * 元 suffix and, only when present, its note.
 */
package com.calrora.xixiangyu.ui.account.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.model.bean.money.RechargeListBean;

import java.util.List;

public class RechargeDiamondAdapter extends BaseQuickAdapter<RechargeListBean, BaseViewHolder> {
    public RechargeDiamondAdapter(@Nullable List<RechargeListBean> data) {
        super(R.layout.item_diamond_recharge, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeListBean item) {
        TextView diamondView = helper.getView(R.id.tv_recharge_diamond);
        TextView moneyView = helper.getView(R.id.tv_recharge_money);
        TextView giveView = helper.getView(R.id.ll_recharge_give);
        diamondView.setText(item.getText());
        // Example: money "30" becomes "30元".
        moneyView.setText(String.format("%s元", item.getMoney()));
        // TextUtils.isEmpty treats null and "" alike, so either one hides the note. Visibility is
        // set on every bind, so a recycled row shows the note again when a later item has one.
        giveView.setVisibility(TextUtils.isEmpty(item.getNote()) ? View.GONE : View.VISIBLE);
        giveView.setText(item.getNote());
    }
}
