/*
 * Shows a list of background images in a RecyclerView, one image per row, and reports taps by
 * adapter position. The caller passes the list in the constructor and may add a click listener
 * later. Binding loads each bean's URL into the row's ImageView with Glide, after
 * ImageUrls.getFullImageUrl turns it into a full image address.
 */
package com.calrora.xixiangyu.ui.userinfo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;

import com.bumptech.glide.Glide;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.util.ImageUrls;
import com.calrora.xixiangyu.common.recycler.OnItemClickListener;
import com.calrora.xixiangyu.model.bean.system.BackgroundBean;

import java.util.List;

public class BackgroundAdapter extends RecyclerView.Adapter<BackgroundAdapter.BackgroundViewHolder> {

    private OnItemClickListener listener;
    /**
     * The constructor stores the caller's list by reference, so it must be non-null and later
     * changes to it show up once the adapter is notified.
     */
    private List<BackgroundBean> data;

    public BackgroundAdapter(List<BackgroundBean> backgrounds) {
        this.data = backgrounds;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BackgroundViewHolder holder, int position) {
        // The bean is read through holder.getAdapterPosition() rather than the position parameter,
        // so the holder's current position decides which URL is loaded.
        Glide.with(holder.itemView)
                .load(ImageUrls.getFullImageUrl(data.get(holder.getAdapterPosition()).getUrl()))
                .into(holder.image);

        // The listener is checked when a click happens, not when the row is bound, so a listener
        // set after binding still gets taps; the position sent is read at tap time too.
        RxView.clicks(holder.itemView)
                .filter(o -> listener != null)
                .subscribe(o -> listener.onItemClick(holder.getAdapterPosition()));
    }

    @NonNull
    @Override
    public BackgroundViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BackgroundViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_modify_bg, parent, false));
    }

    static class BackgroundViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        public BackgroundViewHolder(View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.iv_item_background);
        }
    }
}
