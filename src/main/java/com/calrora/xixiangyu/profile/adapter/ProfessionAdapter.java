/*
 * Lists professions as info_tab_item rows, showing each name and copying its isSelect flag onto
 * the background and text through setSelected, so the layout's selector states can mark the
 * choice.
 */
package com.calrora.xixiangyu.profile.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.model.bean.infomation.ProfessionBean;

import java.util.List;

public class ProfessionAdapter extends BaseQuickAdapter<ProfessionBean, BaseViewHolder> {

    public ProfessionAdapter(@Nullable List<ProfessionBean> data) {
        super(R.layout.info_tab_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProfessionBean item) {
        View container = helper.getView(R.id.item_bg);
        TextView textView = helper.getView(R.id.describe);
        // Selection is applied only on bind, so a change to isSelect shows once the row is
        // rebound.
        container.setSelected(item.isSelect());
        textView.setSelected(item.isSelect());
        textView.setText(item.getName());
    }
}
