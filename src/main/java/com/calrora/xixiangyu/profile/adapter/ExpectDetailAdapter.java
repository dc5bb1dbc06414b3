/*
 * Shows each expectation entry as a card with a title and detail text. The item's isSelect flag is
 * copied onto the card and both text views through setSelected, so selector drawables and colours
 * in the layout can mark the choice. Rebinding after isSelect changes refreshes the look.
 */
package com.calrora.xixiangyu.profile.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.model.bean.infomation.PeopleExpectBean;

import java.util.List;

public class ExpectDetailAdapter extends BaseQuickAdapter<PeopleExpectBean.ExpectDetailBean, BaseViewHolder> {

    public ExpectDetailAdapter(@Nullable List<PeopleExpectBean.ExpectDetailBean> data) {
        super(R.layout.people_expect_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PeopleExpectBean.ExpectDetailBean item) {
        CardView container = helper.getView(R.id.card_view);
        TextView titleTextView = helper.getView(R.id.type);
        TextView textView = helper.getView(R.id.describe);
        // Set on every bind, so recycled cards drop a previous item's state.
        container.setSelected(item.isSelect());
        titleTextView.setSelected(item.isSelect());
        textView.setSelected(item.isSelect());
        titleTextView.setText(item.getTitle());
        textView.setText(item.getDetail());
    }
}
