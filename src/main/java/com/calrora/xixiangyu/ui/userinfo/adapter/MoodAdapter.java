/*
 * Shows up to five media thumbnails: either one video cover or a set of images, which may be
 * blurred. The video flag is read both in setData and during binding, so setVideo has to come
 * before setData for the single-video rule to apply. getItemViewType gives every row the same
 * type, so onCreateViewHolder builds only video holders or only image holders. Binding loads each
 * URL through ImageUrls.getOssUrl with rounded corners and sends taps to the listener by adapter
 * position.
 */
package com.calrora.xixiangyu.ui.userinfo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;

import com.bumptech.glide.Glide;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.util.DisplayUtils;
import com.calrora.xixiangyu.util.ImageUrls;
import com.calrora.xixiangyu.common.recycler.OnItemClickListener;

import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 动态类型的相关适配器
 *
 */
public class MoodAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This list belongs to the adapter. It starts empty and is only cleared and refilled by
     * setData, so it is never null.
     */
    private List<String> urls = new ArrayList<>();
    /**
     * When true, every row uses view type 1 (VideoViewHolder). setData also reads it to keep a
     * single URL.
     */
    private boolean video;
    /**
     * Only image rows read this flag. It is checked inside the bind consumer, so a change affects
     * only rows bound afterwards.
     */
    private boolean blur;
    private OnItemClickListener clickListener;


    public void setBlur(boolean blur) {
        this.blur = blur;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    @Override
    public int getItemCount() {
        return urls.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 1 means video and 2 means image. The value depends on the flag and not on the position,
        // so one list cannot mix the two kinds.
        return video ? 1:2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if(holder instanceof VideoViewHolder) {
            // Flowable.just with no scheduler emits during subscribe, so the Glide load starts
            // right away on the binding thread.
            Flowable.just(urls.get(holder.getAdapterPosition()))
                    .subscribe((Consumer<String>) url -> Glide.with(((VideoViewHolder) holder).cover)
                            .load(ImageUrls.getOssUrl(url, "!600X600"))
                            .error(R.mipmap.ic_mood_image_error)
                            .transform(new RoundedCornersTransformation(DisplayUtils.dpToPx(2.0F),0))
                            .into(((VideoViewHolder) holder).cover));

            RxView.clicks(holder.itemView)
                    .filter(o -> clickListener != null)
                    .subscribe(o -> clickListener.onItemClick(holder.getAdapterPosition()));

        }else if(holder instanceof ImageViewHolder) {

            Flowable.just(urls.get(holder.getAdapterPosition()))
                    .subscribe((Consumer<String>) url -> {
                        if(blur) {
                            // With blur on, transforms applies BlurTransformation(8, 3) first and
                            // then the 2dp rounded corners, which are converted to pixels by
                            // DisplayUtils.
                            Glide.with(((ImageViewHolder) holder).image)
                                    .load(ImageUrls.getOssUrl(url, "!600X600"))
                                    .error(R.mipmap.ic_mood_image_error)
                                    .transforms(new jp.wasabeef.glide.transformations.BlurTransformation(8, 3),
                                            new RoundedCornersTransformation(DisplayUtils.dpToPx(2.0F),0))
                                    .into(((ImageViewHolder) holder).image);
                        }else {
                            Glide.with(((ImageViewHolder) holder).image)
                                    .load(ImageUrls.getOssUrl(url, "!600X600"))
                                    .error(R.mipmap.ic_mood_image_error)
                                    .transform(new RoundedCornersTransformation(DisplayUtils.dpToPx(2.0F),0))
                                    .into(((ImageViewHolder) holder).image);
                        }
                    });

            RxView.clicks(holder.itemView)
                    .filter(o -> clickListener != null)
                    .subscribe(o -> clickListener.onItemClick(holder.getAdapterPosition()));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType 1 inflates item_detail_mood, which holds the video cover. Any other value
        // inflates item_image.
        return viewType == 1 ?
                new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail_mood, parent, false)) :
                new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false));

    }

    /**
     * 设置数据
     * @param list
     */
    public void setData(List<String> list) {
        // Clearing first makes repeated calls replace the rows instead of adding to them. No
        // notify call is made here, so the caller must refresh the view.
        urls.clear();

        // Lists with five or more entries keep only their first five, whatever the video flag
        // says. For example, 8 URLs keep indices 0 to 4, and exactly 5 keep all five.
        if(list.size() > 4) {
            urls.addAll(list.subList(0 , 5));
        }else {
            // With four or fewer entries, video mode keeps only the first URL, so an empty list
            // throws IndexOutOfBoundsException here. Image mode copies every entry, so an empty
            // list gives zero rows.
            if(video) {
                urls.add(list.get(0));
            }else {
                urls.addAll(list);
            }
        }
    }

    /**
     * Returns the adapter itself so calls can be chained.
     */
    public MoodAdapter setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
        return this;
    }


    static class ImageViewHolder extends RecyclerView.ViewHolder {

        ImageView image;

        public ImageViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_item_image);
        }
    }

    static class VideoViewHolder extends RecyclerView.ViewHolder {

        ImageView cover;

        public VideoViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv_video_cover);
        }
    }
}
