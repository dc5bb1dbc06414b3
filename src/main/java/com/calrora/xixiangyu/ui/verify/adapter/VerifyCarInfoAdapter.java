/*
 * RecyclerView adapter for a list of cars. Each row shows a numbered label, the car's name and
 * logo, a status text derived from the status code, and up to two photos. The editable flag
 * controls whether the delete icon shows and whether photos bypass the privary check. Delete taps
 * go to an optional listener. The list passed to the constructor is kept and read directly, and
 * views are bound through ButterKnife.
 */
package com.calrora.xixiangyu.ui.verify.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.util.ImageUrls;
import com.calrora.xixiangyu.common.recycler.OnItemClickListener;
import com.calrora.xixiangyu.model.bean.system.CarListBean;

import java.util.List;

public class VerifyCarInfoAdapter extends RecyclerView.Adapter<VerifyCarInfoAdapter.ViewHolder> {
    private Context context;
    /**
     * When true, delete icons show and photos show whenever any exist. When false, photos show
     * only for cars whose privary value is "1".
     */
    private boolean editable;
    private List<CarListBean> carList;
    private OnItemClickListener listener;

    public VerifyCarInfoAdapter(@NonNull Context context, @NonNull List<CarListBean> carList, boolean editable) {
        this.context = context;
        this.carList = carList;
        this.editable = editable;
    }

    public VerifyCarInfoAdapter setListener(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public int getItemCount() {
        return carList.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The item is read by adapter position, and Flowable.just runs this body synchronously
        // within the bind.
        io.reactivex.Flowable.just(carList.get(holder.getAdapterPosition()))
                .subscribe(carListBean -> {
                    RxView.visibility(holder.delete)
                            .accept(editable);
                    holder.company.setText(carListBean.getName());
                    Glide.with(context)
                            .load(ImageUrls.getFullImageUrl(carListBean.getIcon()))
                            .into(holder.logo);
                    // Status "1" gives the certified text, "0" gives pending review, and any other
                    // value, including null, gives the rejected text.
                    holder.status.setText(TextUtils.equals("1", carListBean.getStatus()) ? "此车行驶证已通过官方认证" :
                            TextUtils.equals("0", carListBean.getStatus()) ? "待审核" :
                                    "审核不通过");
                    // This is true when images exist and either editable is set or privary is "1".
                    // For example, with editable false, privary "0" and two images, the photo is
                    // set to GONE.
                    RxView.visibility(holder.imageIn)
                            .accept(carListBean.getImages().length > 0 && (
                                    (!editable && "1".equals(carListBean.getPrivary())) || editable
                            ));
                    // imageOut, tag and line copy imageIn's visibility, so these lines must run
                    // after it has been set.
                    holder.imageOut.setVisibility(holder.imageIn.getVisibility());
                    holder.tag.setVisibility(holder.imageIn.getVisibility());
                    holder.line.setVisibility(holder.imageIn.getVisibility());
                    // line is then set again from the image count alone. With images present but
                    // hidden by privary, the line still shows.
                    RxView.visibility(holder.line).accept(carListBean.getImages().length > 0);
                    // The first image loads into imageIn and the second into imageOut. When there
                    // is only one image, nothing is loaded into imageOut here.
                    if (carListBean.getImages().length > 0) {
                        Glide.with(context).load(ImageUrls.getFullImageUrl(carListBean.getImages()[0])).into(holder.imageIn);
                        if (carListBean.getImages().length > 1) {
                            Glide.with(context).load(ImageUrls.getFullImageUrl(carListBean.getImages()[1])).into(holder.imageOut);
                        }
                    }
                });
        // Unlike the label below, delete reports the position argument captured at bind time
        // rather than reading the adapter position on tap.
        RxView.clicks(holder.delete)
                .filter(o -> listener != null)
                .subscribe(o -> listener.onItemClick(position));
        // Numbering is 1-based, so adapter position 0 shows "No.1".
        holder.number.setText("No." + (holder.getAdapterPosition() + 1));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_verify_car_info, parent, false));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_car_info_position)
        TextView number;
        @BindView(R.id.iv_car_info_delete)
        ImageView delete;
        @BindView(R.id.iv_car_info_logo)
        ImageView logo;
        @BindView(R.id.tv_car_info_company)
        TextView company;
        @BindView(R.id.tv_car_info_model)
        TextView model;
        @BindView(R.id.tv_car_info_status)
        TextView status;
        @BindView(R.id.view_car_info_line)
        View line;
        @BindView(R.id.tv_car_info_image_tag)
        TextView tag;
        @BindView(R.id.iv_car_info_in)
        ImageView imageIn;
        @BindView(R.id.iv_car_info_out)
        ImageView imageOut;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
