/*
 * Lists provinces in the same info_tab_item rows as ProfessionAdapter: the name goes into the
 * text, and the item's isSelect flag is copied to the background and the text with setSelected.
 */
package com.calrora.xixiangyu.profile.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.model.bean.infomation.ProvincesBean;

import java.util.List;

public class ProvinceAdapter extends BaseQuickAdapter<ProvincesBean, BaseViewHolder> {

    public ProvinceAdapter(@Nullable List<ProvincesBean> data) {
        super(R.layout.info_tab_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProvincesBean item) {
        RelativeLayout container = helper.getView(R.id.item_bg);
        TextView textView = helper.getView(R.id.describe);
        // Applied on each bind, so recycled rows never keep an earlier province's selected look.
        container.setSelected(item.isSelect());
        textView.setSelected(item.isSelect());
        textView.setText(item.getName());
    }
}
