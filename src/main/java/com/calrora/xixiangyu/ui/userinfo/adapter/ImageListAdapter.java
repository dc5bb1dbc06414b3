/*
 * Holds image urls as plain strings for a RecyclerView, with the literal string "add" acting as
 * the placeholder tile, appended at the end while there is room. setUrls replaces the list and
 * decides on the placeholder from multiMode, while addUrl and addUrls append only while the
 * placeholder is present and leave it off once 16 photos are reached. onBindViewHolder picks an
 * icon or a photo style from multiMode, editable and whether the entry is the placeholder, and
 * forwards click positions to the OnItemClickListener. getUrlsWithoutAdd, getJoinedUrls and
 * getRemainingCount read the list back without the placeholder.
 */
package com.calrora.xixiangyu.ui.userinfo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;

import com.bumptech.glide.Glide;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.util.DisplayUtils;
import com.calrora.xixiangyu.util.ImageUrls;
import com.calrora.xixiangyu.common.recycler.OnItemClickListener;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.ImageViewHolder> {

    private List<String> urls;
    /**
     * Supplied at construction and used both for inflating rows and for Glide.
     */
    private Context context;

    /**
     * Read by setUrls, so set it before calling setUrls; the placeholder decision there uses its
     * current value.
     */
    private boolean multiMode = false;
    /**
     * Fixed at 16 by the constructor; addUrl and addUrls compare it with the size after appending
     * photos and before re-adding the placeholder.
     */
    private int maxCount;  // 限制的最大数量
    private OnItemClickListener listener;
    private boolean editable;  // 是否可以编辑

    public ImageListAdapter(Context context) {
        this.context = context;
        urls = new ArrayList<>();
        // A new adapter starts with just the placeholder, so addUrl and addUrls work even before
        // setUrls.
        urls.add("add");
        maxCount = 16;
    }

    public void setListener(OnItemClickListener onItemClickListener) {
        listener = onItemClickListener;
    }


    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
    }

    public List<String> getUrlsWithoutAdd() {
        List<String> list = new ArrayList<>();
        // Runs synchronously with no scheduler, so list is filled before it is returned.
        Flowable.fromIterable(urls)
                .filter(item -> !TextUtils.equals(item,"add"))
                .toList()
                .subscribe(items -> list.addAll(items));
        return list;
    }

    public void removeUrl(String url) {
        // Removes the first occurrence and notifies at the index it held; passing "add" removes
        // the placeholder itself.
        if (urls.contains(url)) {
            int pos = urls.indexOf(url);
            urls.remove(url);
            notifyItemRemoved(pos);
        }
    }

    public boolean isMultiMode() {
        return multiMode;
    }

    public List<String> getData() {
        // Returns the live list, placeholder included; changes made through it send no adapter
        // notifications.
        return urls;
    }

    @Override
    public int getItemCount() {
        return urls.size();
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public String getJoinedUrls() {
        final StringBuilder builder = new StringBuilder("");
        Flowable.fromIterable(urls)
                .filter(item -> !TextUtils.equals(item,"add"))
                .subscribe(item -> {
                    builder.append(item);
                    builder.append("|");
                });

        // Drops the trailing separator; e.g. ["a", "b", "add"] gives "a|b", and a list holding
        // only the placeholder gives an empty string.
        return builder.length() > 0 ?
                builder.substring(0,builder.length() -1) : "";
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        // Every entry, "add" included, passes through ImageUrls.getOssUrl with the "!600X600"
        // suffix before the checks below compare it.
        Flowable.just(urls.get(holder.getAdapterPosition()))
                .map(url -> ImageUrls.getOssUrl(url,"!600X600"))
                .subscribe(url -> {
                    // In multi mode photos are rounded and never blurred, and the placeholder uses
                    // the add-image icon.
                    if (multiMode) {
                        if ("add".equals(url)) {
                            Glide.with(context)
                                    .load(R.mipmap.ic_mood_add_image)
                                    .error(R.mipmap.ic_mood_image_error)
                                    .transform(new RoundedCornersTransformation(DisplayUtils.dpToPx(4.0F),0))
                                    .into(holder.imageView);
                        } else {
                            Glide.with(context)
                                    .load(url)
                                    .error(R.mipmap.ic_mood_image_error)
                                    .transform(new RoundedCornersTransformation(DisplayUtils.dpToPx(4.0F),0))
                                    .into(holder.imageView);
                        }
                    } else {
                        // Outside multi mode, editable rows blur every photo with
                        // BlurTransformation(14,3) before rounding the corners.
                        if (editable && !"add".equals(url)) {
                            Glide.with(context)
                                    .load(url)
                                    .error(R.mipmap.ic_mood_image_error)
                                    .transforms(new jp.wasabeef.glide.transformations.BlurTransformation(14,3),new RoundedCornersTransformation(DisplayUtils.dpToPx(4.0F),0))
                                    .into(holder.imageView);
                        } else if ("add".equals(url)){
                            Glide.with(context)
                                    .load(R.mipmap.ic_detail_add_another)
                                    .error(R.mipmap.ic_mood_image_error)
                                    .transforms(new RoundedCornersTransformation(DisplayUtils.dpToPx(4.0F),0))
                                    .into(holder.imageView);
                        } else{
                            Glide.with(context)
                                    .load(url)
                                    .error(R.mipmap.ic_mood_image_error)
                                    .transforms(new RoundedCornersTransformation(DisplayUtils.dpToPx(4.0F),0))
                                    .into(holder.imageView);
                        }
                    }
                },Throwable::printStackTrace);

        // The listener is read at click time; clicks while it is null are dropped.
        RxView.clicks(holder.itemView)
                .filter(o -> listener != null)
                .subscribe(o -> listener.onItemClick(holder.getAdapterPosition()));
    }


    public void addUrls(List<String> urls) {
        // Acts only while the placeholder exists, so calls on a full list are ignored; the whole
        // batch is appended even if it goes past the cap.
        if (this.urls.contains("add")) {
            this.urls.remove("add");
            for (String url : urls) {
                this.urls.add(url);
                // indexOf finds the first match, so a url already in the list reports its earlier
                // index.
                notifyItemInserted(this.urls.indexOf(url));
            }
            // Example: 14 photos plus "add", adding 2 gives 16, which is not below 16, so the
            // placeholder stays off.
            if (this.urls.size() < maxCount) {
                this.urls.add("add");
            } else{
                notifyItemRemoved(this.urls.size());
            }
        }
    }

    public boolean isEditable() {
        return editable;
    }

    public int getRemainingCount() {
        if (urls.contains("add")) {
            // Adds one back for the placeholder: 3 photos plus "add" is size 4, giving 16 - 4 + 1
            // = 13.
            return maxCount - urls.size() + 1;
        } else {
            return maxCount - urls.size();
        }

    }

    public void setUrls(List<String> urls) {
        // A null argument keeps the current entries and only re-checks the placeholder.
        if (urls != null) {
            this.urls.clear();
            this.urls.addAll(urls);
        }

        // Multi mode shows the placeholder while under the cap; single mode shows it only when the
        // list is empty.
        if (!this.urls.contains("add") && ((multiMode && this.urls.size() < maxCount)
                || (!multiMode && this.urls.size() == 0))) {
            this.urls.add("add");
        }

        // Full refresh, since the contents may have been replaced entirely.
        notifyDataSetChanged();
    }

    public void addUrl(String url) {
        // Example: with 15 photos plus "add", appending one makes 16 photos, so the placeholder is
        // not put back.
        if (urls.contains("add")) {
            urls.remove("add");
            urls.add(url);
            if (urls.size() < maxCount)
                urls.add("add");
            else
                notifyItemRemoved(this.urls.size() - 1);
            notifyItemInserted(urls.indexOf(url));
        }
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        public ImageViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.iv_item_image);
        }
    }
}
