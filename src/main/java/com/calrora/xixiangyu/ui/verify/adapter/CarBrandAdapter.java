/*
 * RecyclerView adapter that shows one logo per CarBrandBean, loaded with Glide from a URL built
 * from the brand id. addBrands appends to the list without notifying, so callers must call a
 * notify method afterwards. Taps are forwarded as adapter positions to an optional
 * OnItemClickListener.
 */
package com.calrora.xixiangyu.ui.verify.adapter;

import android.content.Context;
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
import com.calrora.xixiangyu.model.bean.system.CarBrandBean;

import java.util.ArrayList;
import java.util.List;

public class CarBrandAdapter extends RecyclerView.Adapter<CarBrandAdapter.BrandViewHolder> {
    private Context context;
    private List<CarBrandBean> brands;
    private OnItemClickListener listener;
    /**
     * Logo size taken from a bound holder once it has been laid out; 0 means not measured yet.
     */
    private int itemWidth = 0, itemHeight = 0;

    public CarBrandAdapter(Context context) {
        this.context = context;
        brands = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(@NonNull BrandViewHolder holder, int position) {
        // A logo reports 0 width and height until it has been laid out, so early binds may leave
        // these at 0 and later binds fill them in. Once both are non-zero, every bound item view
        // is given that fixed size.
        if (itemWidth == 0) {
            itemWidth = holder.logo.getWidth();
        }
        if (itemHeight == 0) {
            itemHeight = holder.logo.getHeight();
        }
        if (itemWidth != 0 && itemHeight != 0) {
            holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(itemWidth, itemHeight));
        }
        // Flowable.just emits synchronously on subscribe, so the Glide load starts during this
        // bind.
        io.reactivex.Flowable.just(brands.get(holder.getAdapterPosition()))
                .subscribe(carBrandBean ->
                        Glide.with(context)
                                .load(ImageUrls.getCarBrandUrl(carBrandBean.getBrandId()))
                                .into(holder.logo));
        // The position is read when the tap happens, so it follows the holder if rows move. The
        // filter drops taps while no listener is set.
        RxView.clicks(holder.itemView)
                .filter(o -> listener != null)
                .subscribe(o -> listener.onItemClick(holder.getAdapterPosition()));
    }

    public List<CarBrandBean> getBrands() {
        return brands;
    }

    @Override
    public int getItemCount() {
        return brands.size();
    }

    @Override
    @NonNull
    public BrandViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BrandViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_car_brand, parent, false));
    }

    /**
     * Only appends; nothing is redrawn until the caller notifies the adapter.
     */
    public void addBrands(List<CarBrandBean> data) {
        this.brands.addAll(data);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    static class BrandViewHolder extends RecyclerView.ViewHolder {
        ImageView logo;

        public BrandViewHolder(View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.iv_car_brand);
        }
    }

}
