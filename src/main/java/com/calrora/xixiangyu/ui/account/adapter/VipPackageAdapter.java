/*
 * Shows ListBean offers in two layouts. getItemViewType picks the VIP layout when the original
 * price is "0" and the note is empty, and the package layout otherwise. convert styles each row by
 * that type and by the item's selected flag. It then fills name, content, price and tip, and wires
 * a click that reports the row's current position to the listener given at construction.
 */
package com.calrora.xixiangyu.ui.account.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calrora.library.roundtextview.RoundFrameLayout;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.common.recycler.OnItemClickListener;
import com.calrora.xixiangyu.model.bean.system.ListBean;
import com.calrora.xixiangyu.utils.DrawableUtils;

import io.reactivex.Flowable;

import java.util.List;

public class VipPackageAdapter extends com.chad.library.adapter.base.BaseMultiItemQuickAdapter<ListBean, BaseViewHolder> {

    /**
     * These values key both the layouts registered in the constructor and the results of
     * getItemViewType, so they must stay in step.
     */
    private static final int TYPE_VIP = 1;
    private static final int TYPE_PACKAGE = 2;
    private com.calrora.xixiangyu.common.recycler.OnItemClickListener itemClickListener;

    public VipPackageAdapter(@Nullable List<ListBean> data, com.calrora.xixiangyu.common.recycler.OnItemClickListener itemClickListener) {
        super(data);
        addItemType(TYPE_VIP, R.layout.item_vip_layout);
        addItemType(TYPE_PACKAGE, R.layout.item_vip_package);
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ListBean item) {
        TextView name = helper.getView(R.id.name);
        TextView vipTime = helper.getView(R.id.vip_time);
        TextView prePrice = helper.getView(R.id.half_price);
        TextView price = helper.getView(R.id.on_price);
        View splitView = helper.getView(R.id.year_vip);
        ImageView bottomShadow = helper.getView(R.id.bottom_shdow);
        RoundFrameLayout frameLayout = helper.getView(R.id.item_view);
        // Applies to both layouts: only a selected item shows its bottom shadow.
        bottomShadow.setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);
        switch (helper.getItemViewType()) {
            case TYPE_PACKAGE:
                TextView specialLabel = helper.getView(R.id.special_label);
                TextView originalPrice = helper.getView(R.id.original_price);
                specialLabel.setText(item.getNote());
                // An original price of "0" hides the struck-through label, while "30" shows
                // "原价30元".
                originalPrice.setVisibility(TextUtils.equals(item.getOriginalPrice(), "0") ? View.GONE : View.VISIBLE);
                originalPrice.setText(String.format("原价%s元", item.getOriginalPrice()));
                // setFlags replaces every paint flag with just strike-through and anti-alias.
                originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                splitView.setVisibility(item.getDayNum() == 365 ? View.VISIBLE : View.GONE);
                if (TextUtils.isEmpty(item.getNote()) && TextUtils.equals(item.getOriginalPrice(), "0")) {

                } else {
                    splitView.setVisibility(View.GONE);
                    // Color.parseColor throws IllegalArgumentException for an unrecognized color
                    // string, so both note colors must be valid colors such as "#RRGGBB".
                    int[] beginColor = new int[]{Color.parseColor(item.getNoteColorBegin()), Color.parseColor(item.getNoteColorEnd())};
                    int[] shadowColor = new int[]{Color.parseColor(item.getNoteColorBegin()), Color.parseColor("#00000000")};
                    DrawableUtils.applyBackground(DrawableUtils.createGradient(cornerRadii, beginColor), specialLabel);
                    DrawableUtils.applyBackground(DrawableUtils.createVerticalGradient(20.0F, shadowColor), bottomShadow);
                }

                // Selected package rows use #DB6EE9 for text and border, and unselected rows fall
                // back to greys.
                name.setTextColor(item.isSelect() ? Color.parseColor("#DB6EE9") : Color.parseColor("#666666"));
                vipTime.setTextColor(item.isSelect() ? Color.parseColor("#DB6EE9") : Color.parseColor("#333333"));
                price.setTextColor(item.isSelect() ? Color.parseColor("#DB6EE9") : Color.parseColor("#666666"));
                frameLayout.getDelegate().setStrokeColor(item.isSelect() ? Color.parseColor("#DB6EE9") : Color.parseColor("#E9E9E9"));
                break;

            default:
                // The VIP layout uses #F9989F instead, including prePrice, and its shadow always
                // fades from that color to transparent.
                name.setTextColor(item.isSelect() ? Color.parseColor("#F9989F") : Color.parseColor("#666666"));
                vipTime.setTextColor(item.isSelect() ? Color.parseColor("#F9989F") : Color.parseColor("#333333"));
                price.setTextColor(item.isSelect() ? Color.parseColor("#F9989F") : Color.parseColor("#666666"));
                prePrice.setTextColor(item.isSelect() ? Color.parseColor("#F9989F") : Color.parseColor("#666666"));
                frameLayout.getDelegate().setStrokeColor(item.isSelect() ? Color.parseColor("#F9989F") : Color.parseColor("#E9E9E9"));
                // Example: getDayNum() 365 shows the year_vip view, while 30 hides it.
                splitView.setVisibility(item.getDayNum() == 365 ? View.VISIBLE : View.GONE);
                DrawableUtils.applyBackground(DrawableUtils.createVerticalGradient(20.0F, new int[]{Color.parseColor("#F9989F"), Color.parseColor("#00000000")}), bottomShadow);
                break;
        }
        Flowable.just(item).subscribe(bean -> {
            name.setText(bean.getName());
            vipTime.setText(bean.getContent());
            // %d needs an integral price, so 68 gives "68元" and a non-integer value makes
            // String.format throw.
            prePrice.setText(String.format("%d元", bean.getPrice()));
            price.setText(String.valueOf(bean.getTip()));
            // There is no null check here, so the listener passed to the constructor must be
            // non-null before any click.
            helper.itemView.setOnClickListener(v -> itemClickListener.onItemClick(helper.getAdapterPosition()));
        });
    }

    /**
     * Eight values read as four x/y pairs: the first three pairs are 10 and the last pair is 0.
     * They shape the special label's gradient.
     */
    float[] cornerRadii = new float[]{
            10, 10,
            10, 10,
            10, 10,
            0, 0,
    };

    @Override
    public int getItemViewType(int position) {
        // Example: original price "0" with a null note gives TYPE_VIP. Original price "0" with a
        // note, or any other price, gives TYPE_PACKAGE.
        if (TextUtils.equals(getData().get(position).getOriginalPrice(), "0")
                && TextUtils.isEmpty(getData().get(position).getNote()))
            return TYPE_VIP;
        else {
            return TYPE_PACKAGE;
        }
    }

}
