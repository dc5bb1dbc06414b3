/*
 * RecyclerView adapter that lists the car models of one brand. Each CarInfoBean shows its name and
 * an image with 4dp rounded corners, whose URL is built from the adapter's brandId and the model
 * id. setCarInfos replaces the list and refreshes it, setBrandId and setListener return the
 * adapter for chaining, and taps report the adapter position to an optional listener.
 */
package com.calrora.xixiangyu.ui.verify.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;

import com.bumptech.glide.Glide;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.util.DisplayUtils;
import com.calrora.xixiangyu.util.ImageUrls;
import com.calrora.xixiangyu.common.recycler.OnItemClickListener;
import com.calrora.xixiangyu.model.bean.system.CarInfoBean;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class CarModelAdapter extends RecyclerView.Adapter<CarModelAdapter.ModelViewHolder> {
    private Context context;
    private List<CarInfoBean> carInfos;
    /**
     * Used for every image URL. Changing it does not rebind visible rows, so set it before the
     * list is shown.
     */
    private int brandId;
    private OnItemClickListener listener;

    public CarModelAdapter(Context context) {
        this.context = context;
        this.carInfos = new ArrayList<>();
    }

    public CarModelAdapter setBrandId(int brandId) {
        this.brandId = brandId;
        return this;
    }

    /**
     * Returns the live list, so edits made through it show only after a notify call.
     */
    public List<CarInfoBean> getCarInfos() {
        return carInfos;
    }

    @Override
    public int getItemCount() {
        return carInfos.size();
    }

    public CarModelAdapter setListener(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public ModelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ModelViewHolder(LayoutInflater.from(context).inflate(R.layout.item_car_model, parent, false));
    }

    public void setCarInfos(List<CarInfoBean> carInfos) {
        // Stores the caller's list itself. It must not be null, because getItemCount reads its
        // size.
        this.carInfos = carInfos;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ModelViewHolder holder, int position) {
        // The item is read through getAdapterPosition rather than the position argument.
        // Flowable.just emits synchronously, so the whole body runs during this bind.
        io.reactivex.Flowable.just(carInfos.get(holder.getAdapterPosition())).subscribe(carInfoBean -> {
            Glide.with(context)
                    .load(ImageUrls.getCarImageUrl(brandId, carInfoBean.getId()))
                    .transform(
                            new RoundedCornersTransformation(DisplayUtils.dpToPx(4f), 0)
                    )
                    .into(holder.logo);
            holder.name.setText(carInfoBean.getName());
            // The tapped position is looked up at tap time. Taps are ignored while no listener is
            // set.
            RxView.clicks(holder.itemView)
                    .filter(o -> listener != null)
                    .subscribe(o -> listener.onItemClick(holder.getAdapterPosition()));
        });
    }

    static class ModelViewHolder extends RecyclerView.ViewHolder {
        ImageView logo;
        TextView name;

        public ModelViewHolder(View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.iv_car_model_item_logo);
            name = itemView.findViewById(R.id.tv_car_model_item_name);
        }
    }
}
