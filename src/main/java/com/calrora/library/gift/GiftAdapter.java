/*
 * Binds each gift on one grid page to a cell showing its cached image, name and price, and tints
 * the cell whose gift id matches the selected id. GiftSelectLayout creates one adapter per page,
 * and GiftItemClickListener pushes the same selected id into all of them, so picking a gift on one
 * page clears the highlight on the others.
 */
package com.calrora.library.gift;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrora.library.R;
import com.calrora.library.gift.bean.GiftBean;
import com.calrora.library.roundtextview.RoundLinearLayout;

import java.util.List;

/**
 * 礼物列表适配器
 */
public class GiftAdapter extends BaseQuickAdapter<GiftBean, BaseViewHolder> {
    public GiftAdapter(@Nullable List data) {
        super(R.layout.gift_list_item, data);
    }

    public void setSelectedGiftId(String selectedGiftId) {
        this.selectedGiftId = selectedGiftId;
    }

    private String selectedGiftId;

    @Override
    protected void convert(BaseViewHolder helper, GiftBean item) {
        ImageView icon = helper.getView(R.id.iv_gift_img);
        TextView name = helper.getView(R.id.tv_gift_name);
        TextView price = helper.getView(R.id.tv_gift_price);
        RoundLinearLayout bg = helper.getView(R.id.gift_item);

        Glide.with(mContext).load(GiftUtils.getGiftImagePath(item.getGiftId())).into(icon);
        name.setText(item.getGiftName());
        price.setText(item.getGiftPrice());
        // The highlight is recomputed on every bind, so a new selection shows only after
        // notifyDataSetChanged; #00000000 is fully transparent.
        bg.getDelegate().setBackgroundColor(Color.parseColor(TextUtils.equals(item.getGiftId(), selectedGiftId) ? "#FFF2F3" : "#00000000"));
    }
}
