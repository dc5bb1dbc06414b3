package com.calrora.xixiangyu.ui.userinfo.adapter;

import android.widget.ImageView;

import androidx.annotation.H;

import com.bumptech.glide.Glide;
import com.chad.library.a.a.l;
import com.chad.library.a.a.p;
import com.calrora.library.gift.GiftUtils;
import com.calrora.library.gift.bean.GiftBean;
import com.calrora.xixiangyu.R;

import java.util.List;

/**
 * Shows each gift's image in gift_item_layout.
 */
public class GiftAdapter extends l<GiftBean, p> {

    public GiftAdapter(@H List datas) {
        super(R.layout.gift_item_layout, datas);
    }

    @Override
    protected void convert(p helper, GiftBean item) {

        ImageView giftImg = helper.getView(R.id.giftImg);
        // The image path is derived only from the gift id.
        Glide.with(mContext).load(GiftUtils.getGiftImagePath(item.getGiftId())).into(giftImg);


    }
}
