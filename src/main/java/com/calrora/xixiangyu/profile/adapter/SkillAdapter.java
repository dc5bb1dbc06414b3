/*
 * Shows each skill as a satisfied_location_item card with the skill text, copying the item's
 * isSelect flag onto the card and the text.
 */
package com.calrora.xixiangyu.profile.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.model.bean.SkillsBean;

import java.util.List;

public class SkillAdapter extends BaseQuickAdapter<SkillsBean, BaseViewHolder> {

    /**
     * The list is a raw List, and every element must be a SkillsBean, since convert receives each
     * one as that type when its row is bound.
     */
    public SkillAdapter(@Nullable List data) {
        super(R.layout.satisfied_location_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SkillsBean item) {
        View container = helper.getView(R.id.card_view);
        TextView textView = helper.getView(R.id.like_location);
        container.setSelected(item.isSelect());
        textView.setSelected(item.isSelect());
        textView.setText(item.getSkill());
    }

}
