/*
 * Binds each RewardDetailBean to an item_reward_detail row: the content as the title, the money as
 * the amount, and the creation time formatted relative to now.
 */
package com.calrora.xixiangyu.ui.account.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrora.library.util.DateUtils;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.model.bean.money.RewardDetailBean;

import java.util.List;

public class RewardDetailAdapter extends BaseQuickAdapter<RewardDetailBean, BaseViewHolder> {

    public RewardDetailAdapter(@Nullable List<RewardDetailBean> data) {
        super(R.layout.item_reward_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RewardDetailBean item) {
        TextView title = helper.getView(R.id.title);
        TextView amount = helper.getView(R.id.reward_amount);
        TextView createTime = helper.getView(R.id.createTime);

        title.setText(item.getContent());
        amount.setText(item.getMoney());
        // createdate holds seconds and is scaled to milliseconds, so "120" becomes 120000.
        // Long.parseLong throws NumberFormatException on a null or non-numeric value.
        createTime.setText(DateUtils.formatRelativeTime(Long.parseLong(item.getCreatedate()) * 1000L, System.currentTimeMillis(), "yyyy-MM-dd", 50000));
    }
}
