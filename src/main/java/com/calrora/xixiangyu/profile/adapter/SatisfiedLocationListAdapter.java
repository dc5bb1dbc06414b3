/*
 * Binds label beans the same way as SatisfiedLocationAdapter, with the same layout, views and
 * fields: the label name as text and isSelect copied onto the card and the text.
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

public class SatisfiedLocationListAdapter extends BaseQuickAdapter<UserPerfectLebleBean, BaseViewHolder> {

    public SatisfiedLocationListAdapter(@Nullable List<UserPerfectLebleBean> data) {
        super(R.layout.satisfied_location_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserPerfectLebleBean item) {
        View container = helper.getView(R.id.card_view);
        TextView textView = helper.getView(R.id.like_location);
        // Both views get the flag, so selectors on the card background and on the text colour
        // change together.
        container.setSelected(item.isSelect());
        textView.setSelected(item.isSelect());
        textView.setText(item.getLabelName());
    }
}
