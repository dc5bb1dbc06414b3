/*
 * Shows each label bean as a satisfied_location_item card with its label name, copying the bean's
 * isSelect flag onto the card and the text so the layout's selected state reflects it.
 */
package com.calrora.xixiangyu.profile.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.model.bean.user.UserPerfectLebleBean;

import java.util.List;

public class SatisfiedLocationAdapter extends BaseQuickAdapter<UserPerfectLebleBean, BaseViewHolder> {

    public SatisfiedLocationAdapter(@Nullable List<UserPerfectLebleBean> data) {
        super(R.layout.satisfied_location_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserPerfectLebleBean item) {
        View container = helper.getView(R.id.card_view);
        TextView textView = helper.getView(R.id.like_location);
        // Setting the flag on every bind keeps recycled cards from showing another label's
        // selection; to change it, the host updates isSelect and the row is rebound.
        container.setSelected(item.isSelect());
        textView.setSelected(item.isSelect());
        textView.setText(item.getLabelName());
    }
}
