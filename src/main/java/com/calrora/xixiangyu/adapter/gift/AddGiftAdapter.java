/*
 * A plain RecyclerView adapter that shows gifts as rows of icon, name and price, and reports taps
 * by adapter position to an optional OnItemClickListener. GiftViewHolder looks up its views once;
 * each bind refills them.
 */
package com.calrora.xixiangyu.adapter.gift;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;

import com.bumptech.glide.Glide;
import com.calrora.library.gift.bean.GiftBean;
import com.calrora.library.gift.GiftUtils;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.common.recycler.OnItemClickListener;

import java.util.List;

public class AddGiftAdapter extends RecyclerView.Adapter<AddGiftAdapter.GiftViewHolder> {
    private OnItemClickListener clickListener;
    /**
     * Held by reference and read directly by getItemCount and each bind.
     */
    private List<GiftBean> gifts;

    public AddGiftAdapter(List<GiftBean> gifts) {
        this.gifts = gifts;
    }

    /**
     * Returns this so it can be chained onto the constructor. It may be set after rows are bound,
     * because the click filter reads the field at click time.
     */
    public AddGiftAdapter setItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
        return this;
    }

    @Override
    public int getItemCount() {
        return gifts.size();
    }


    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull final GiftViewHolder holder, int position) {
        // Flowable.just emits synchronously on subscribe, so the row is filled before this method
        // returns. A price of 10 reads "10 钻石".
        io.reactivex.Flowable.just(gifts.get(holder.getAdapterPosition()))
                .subscribe(bean -> {
                    holder.name.setText(bean.getGiftName());
                    holder.price.setText(String.format("%s 钻石", bean.getGiftPrice()));
                    Glide.with(holder.icon)
                            .load(GiftUtils.getGiftImagePath(bean.getGiftId()))
                            .into(holder.icon);
                });
        // Clicks are dropped while no listener is set. The position is read when the tap happens,
        // so it matches the row's current place in the list.
        RxView.clicks(holder.itemView)
                .filter(o -> clickListener != null)
                .subscribe(o -> clickListener.onItemClick(holder.getAdapterPosition()));
    }

    @NonNull
    @Override
    public GiftViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GiftViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_add_gift, parent, false));
    }


    static class GiftViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name;
        TextView price;

        public GiftViewHolder( View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_add_gift_icon);
            name = itemView.findViewById(R.id.tv_add_gift_name);
            price = itemView.findViewById(R.id.tv_add_gift_price);
        }
    }
}
