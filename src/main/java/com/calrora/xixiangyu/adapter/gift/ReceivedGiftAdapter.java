/*
 * Shows received gifts: each row has an icon that Glide loads from the path GiftUtils gives for
 * the gift id, the gift name and its count.
 */
package com.calrora.xixiangyu.adapter.gift;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrora.library.gift.bean.GiftBean;
import com.calrora.library.gift.GiftUtils;
import com.calrora.xixiangyu.R;

import java.util.List;

public class ReceivedGiftAdapter extends BaseQuickAdapter<GiftBean, BaseViewHolder> {

    public ReceivedGiftAdapter(@Nullable List<GiftBean> data) {
        super(R.layout.received_gift_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftBean item) {
        ImageView imageView = (ImageView) helper.getView(R.id.gift_iv);
        TextView name = (TextView) helper.getView(R.id.giftName);
        TextView num = (TextView) helper.getView(R.id.giftNum);
        String path = GiftUtils.getGiftImagePath(item.getGiftId());
        Glide.with(mContext).load(path).into(imageView);
        name.setText(item.getGiftName());
        // The count is prefixed with "x", so a count of 3 shows "x3".
        num.setText("x" + item.getCount());
    }
}
