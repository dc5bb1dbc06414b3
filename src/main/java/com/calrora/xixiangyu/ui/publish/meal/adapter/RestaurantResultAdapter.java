/*
 * Lists restaurant point-of-interest results in a RecyclerView, one item_search_restuarant_result
 * row each with photo, name, rating, district and type, and distance. The constructor keeps the
 * caller's list and builds one rounded placeholder that every row reuses for missing or failed
 * photos. onBindViewHolder fills each row from the PoiItem at the holder's adapter position. It
 * also passes row clicks to the listener from setOnItemClickListener, if one is set.
 */
package com.calrora.xixiangyu.ui.publish.meal.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.core.PoiItem;
import com.bumptech.glide.Glide;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.common.recycler.OnItemClickListener;

import io.reactivex.Flowable;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class RestaurantResultAdapter extends RecyclerView.Adapter<RestaurantResultAdapter.ViewHolder> {
    private List<PoiItem> poiItems;
    private Context context;
    private OnItemClickListener onItemClickListener;
    private RoundedBitmapDrawable placeholderDrawable;

    public RestaurantResultAdapter(Context context, List<PoiItem> poiItems) {
        this.context = context;
        this.poiItems = poiItems;
        // The placeholder is decoded from the ic_mood_image_error mipmap only once, here, and
        // given an 8-pixel corner radius, so binding a row never decodes it again.
        placeholderDrawable = RoundedBitmapDrawableFactory.create(this.context.getResources(), BitmapFactory.decodeResource(this.context.getResources(), R.mipmap.ic_mood_image_error));
        placeholderDrawable.setCornerRadius(8.0F);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return poiItems.size();
    }

    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mTvRestaurantName.setText(poiItems.get(holder.getAdapterPosition()).getTitle());
        // Only the text after the last semicolon of the type description is kept: "A;B;C" gives
        // "C". A description with no semicolon is kept whole, because lastIndexOf returns -1 and
        // the substring starts at 0.
        holder.mTvRestaurantType.setText(String.format("%s %s", poiItems.get(holder.getAdapterPosition()).getAdName(),
                poiItems.get(holder.getAdapterPosition()).getTypeDes().substring(poiItems.get(holder.getAdapterPosition()).getTypeDes().lastIndexOf(";") + 1)));

        // The distance in meters picks one of three forms: 50 gives "<100米", 350 gives "350米", and
        // 1234 gives "1.2km".
        Flowable.just(poiItems.get(holder.getAdapterPosition()).getDistance())
                .subscribe(distance -> {
                    if (distance < 100) {
                        holder.mTvRestaurantDistance.setText("<100米");
                    } else if (distance < 1000) {
                        holder.mTvRestaurantDistance.setText(String.format("%d米", distance));
                    } else {
                        holder.mTvRestaurantDistance.setText(String.format("%.1fkm", (float) distance / 1000));
                    }
                });
        //加载餐厅图片
        if (!poiItems.get(holder.getAdapterPosition()).getPhotos().isEmpty()) {
            // Only the first photo is loaded, and the shared placeholder is shown while it loads
            // or if the load fails.
            Glide.with(context).load(poiItems.get(holder.getAdapterPosition()).getPhotos().get(0).getUrl())
                    .transform(new RoundedCornersTransformation(8, 0))
                    .placeholder(placeholderDrawable)
                    .error(placeholderDrawable)
                    .into(holder.mIvRestaurantPhoto);
        } else {
            // Clearing cancels any Glide request still aimed at this recycled view, so an earlier
            // row's photo cannot arrive later. The placeholder is then shown as the background,
            // with no image on top.
            Glide.with(context).clear(holder.mIvRestaurantPhoto);
            holder.mIvRestaurantPhoto.setImageDrawable(null);
            holder.mIvRestaurantPhoto.setBackground(placeholderDrawable);
        }

        //餐厅评分
        String rating = poiItems.get(holder.getAdapterPosition()).getPoiExtension().getmRating();
        // A null or empty rating string counts as 0.0. Any other text goes straight to
        // Float.parseFloat, which throws NumberFormatException if the text is not a number.
        holder.mScore.setRating(Float.parseFloat(TextUtils.isEmpty(rating) ? "0.0" : rating));

        // Clicks are ignored while no listener is set; otherwise the listener gets the adapter
        // position at the time of the click.
        RxView.clicks(holder.itemView).subscribe(o -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_search_restuarant_result, parent, false));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_restaurant_photo)
        ImageView mIvRestaurantPhoto;
        @BindView(R.id.tv_restaurant_name)
        TextView mTvRestaurantName;
        @BindView(R.id.rb_score)
        AppCompatRatingBar mScore;
        @BindView(R.id.tv_restaurant_type)
        TextView mTvRestaurantType;
        @BindView(R.id.tv_restaurant_distance)
        TextView mTvRestaurantDistance;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
