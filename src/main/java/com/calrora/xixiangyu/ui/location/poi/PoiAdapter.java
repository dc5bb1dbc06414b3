/*
 * Displays map PoiItem results in a RecyclerView, one row per item showing its title and snippet.
 * Row taps go to an optional OnItemClickListener as an adapter position. The adapter keeps a
 * reference to the list it is given, so the item count follows that list. The listener may be set
 * or replaced at any time, because each tap reads it when the tap happens.
 */
package com.calrora.xixiangyu.ui.location.poi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;

import com.amap.api.services.core.PoiItem;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.common.recycler.OnItemClickListener;

import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;

import java.util.List;

public class PoiAdapter extends RecyclerView.Adapter<PoiAdapter.PoiViewHolder> {
    private OnItemClickListener itemClickListener;
    private List<PoiItem> poiItemList;

    public PoiAdapter(List<PoiItem> dataList) {
        this.poiItemList = dataList;
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public PoiAdapter setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
        return this;
    }

    @Override
    public int getItemCount() {
        return poiItemList.size();
    }

    @Override
    public void onBindViewHolder(PoiViewHolder holder, final int position) {
        // Flowable.just emits synchronously, so both texts are set before this method returns. The
        // item is read at the holder's current adapter position, not at the position argument.
        Flowable.just(poiItemList.get(holder.getAdapterPosition()))
                .subscribe((Consumer<PoiItem>) item -> {
                    holder.locationText.setText(item.getTitle());
                    holder.infoText.setText(item.getSnippet());
                });

        // While no listener is set, the filter drops the tap.
        RxView.clicks(holder.itemView)
                .filter(o -> itemClickListener != null)
                .subscribe(o -> itemClickListener.onItemClick(holder.getAdapterPosition()));
    }

    @Override
    public PoiViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new PoiViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_select_location_poi, viewGroup, false));
    }

    static class PoiViewHolder extends RecyclerView.ViewHolder {
        TextView locationText, infoText;

        public PoiViewHolder(View itemView) {
            super(itemView);
            locationText = itemView.findViewById(R.id.location);
            infoText = itemView.findViewById(R.id.info);
        }
    }
}
