/*
 * Shows each string as the text of an info_type_item row, with no selection state or click
 * handling of its own; taps are left to BaseQuickAdapter's listeners.
 */
package com.calrora.xixiangyu.profile.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrora.xixiangyu.R;

import java.util.List;

public class InfoTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public InfoTypeAdapter(@Nullable List<String> data) {
        super(R.layout.info_type_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView textView = helper.getView(R.id.describe);
        textView.setText(item);
    }
}
