/*
 * Shows each string in a want_to_say_item card.
 */
package com.calrora.xixiangyu.profile.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrora.xixiangyu.R;

import java.util.List;

public class WantToSayAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public WantToSayAdapter(@Nullable List<String> data) {
        super(R.layout.want_to_say_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        CardView container = helper.getView(R.id.card_view);
        TextView textView = helper.getView(R.id.describe);
        // Selection is forced off on every bind, so these cards always show the unselected style,
        // whatever a recycled view held before.
        container.setSelected(false);
        textView.setSelected(false);
        textView.setText(item);
    }
}
