/*
 * Shows point-of-interest search results as cinema rows in a RecyclerView, each with title,
 * snippet and distance. The constructor keeps the caller's list and context. onCreateViewHolder
 * inflates item_cinema, whose views the holder binds through ButterKnife. onBindViewHolder then
 * fills those views and passes row clicks, by adapter position, to the listener set with
 * setOnItemClickListener.
 */
package com.calrora.xixiangyu.ui.publish.film.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.core.PoiItem;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.util.ToastUtil;
import com.calrora.xixiangyu.common.recycler.OnItemClickListener;

import io.reactivex.Flowable;

import java.util.List;

public class CinemaAdapter extends RecyclerView.Adapter<CinemaAdapter.ViewHolder> {
    /**
     * The caller's list itself is stored, and the item count and rows are read from it on every
     * call.
     */
    private List<PoiItem> poiItems;
    private Context context;
    private OnItemClickListener itemClickListener;

    public CinemaAdapter(Context context, List<PoiItem> poiItems) {
        this.context = context;
        this.poiItems = poiItems;
    }

    //设置item点击事件监听
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return poiItems.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_cinema,parent,false);
        return new ViewHolder(view);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The listener gets the holder's position as read from getAdapterPosition at click time,
        // so it follows later moves of the row.
        RxView.clicks(holder.itemView).subscribe(o ->
                itemClickListener.onItemClick(holder.getAdapterPosition())
        );
        // With no scheduler, Flowable.just delivers the item at once on this thread, and any
        // exception thrown while filling the row goes to the error consumer, which shows a short
        // toast.
        Flowable.just(poiItems.get(holder.getAdapterPosition()))
                .subscribe(poiItem -> {
                    holder.name.setText(poiItem.getTitle());
                    holder.location.setText(poiItem.getSnippet());
                    // Meters are turned into kilometers with one decimal: 2345 gives "2.3 km".
                    holder.distance.setText(String.format("%.1f km", poiItem.getDistance() / 1000f));
                    // A distance of -1 hides the view as GONE, and any other value shows it, even
                    // though the text was already set above.
                    RxView.visibility(holder.distance).accept(poiItem.getDistance()!=-1);
                },e->{
                    ToastUtil.showShortToast("数据异常");
                });

    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_cinema_item_name)    TextView name;
        @BindView(R.id.tv_cinema_item_location) TextView location;
        @BindView(R.id.tv_cinema_item_distance) TextView distance;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
