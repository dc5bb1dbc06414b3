/*
 * Turns each tag string into a TextView for the flow layout, with 14sp text, 12dp by 4dp padding
 * and a fixed background drawable. It reads the owner's package-visible context and itemParams, so
 * every tag shares the owner's single LayoutParams instance and its 4dp margins.
 */
package com.calrora.xixiangyu.ui.publish.travel.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.util.DisplayUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * 目的地tag适配器
 */
class DestinationTagAdapter extends TagAdapter<String> {


    /**
     * Source of the context and shared layout params. It must be non-null, because getView
     * dereferences it for every tag.
     */
    final DestinationAdapter owner;

    DestinationTagAdapter(DestinationAdapter owner, List mTagDatas) {
        super(mTagDatas);
        this.owner = owner;
    }

    @Override
    public View getView(FlowLayout parent, int position, String data) {
        // A new TextView is created on each call; earlier views are not reused.
        TextView holder = new TextView(parent.getContext());
        holder.setText(data);
        holder.setLayoutParams(owner.itemParams);
        holder.setTextSize(14);
        holder.setTextColor(ContextCompat.getColor(owner.context, R.color.text333));
        holder.setPadding(DisplayUtils.dpToPx(12),DisplayUtils.dpToPx(4),DisplayUtils.dpToPx(12),DisplayUtils.dpToPx(4));
        holder.setBackgroundResource(R.drawable.bg_destination_item);
        return holder;
    }
}
