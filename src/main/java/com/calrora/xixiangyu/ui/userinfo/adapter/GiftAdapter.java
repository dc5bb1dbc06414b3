/*
 * Renders gift icons with BaseQuickAdapter and gift_item_layout, loading each GiftBean's image
 * from the path GiftUtils.getGiftImagePath builds from its gift id.
 */
package com.calrora.xixiangyu.ui.userinfo.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrora.library.gift.GiftUtils;
import com.calrora.library.gift.bean.GiftBean;
import com.calrora.xixiangyu.R;

import java.util.List;

public class GiftAdapter extends BaseQuickAdapter<GiftBean, BaseViewHolder> {

    /**
     * The raw List is passed unchanged to the base adapter as its data.
     */
    public GiftAdapter(@Nullable List datas) {
        super(R.layout.gift_item_layout, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftBean item) {

        ImageView giftImg = helper.getView(R.id.giftImg);
        Glide.with(mContext).load(GiftUtils.getGiftImagePath(item.getGiftId())).into(giftImg);


    }
}
