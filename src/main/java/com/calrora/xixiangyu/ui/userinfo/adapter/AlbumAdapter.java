/*
 * Backs a RecyclerView of album photos held as UserAlbumBean entries, with a bean built from a
 * null url added as the trailing "+" tile. The constructor seeds that tile. appendUrls and
 * appendJoinedUrls take the tile off, insert new entries one at a time with insert notifications,
 * and put it back only while an editable album has room or a read-only one is empty.
 * onBindViewHolder picks the add icon, a rounded photo or a blurred one from editable and each
 * item's privacy flag, and sends click positions to the OnItemClickListener. getUrls,
 * getJoinedUrls and getRemainingCount read the photos back, skipping entries whose isAdd() is
 * true.
 */
package com.calrora.xixiangyu.ui.userinfo.adapter;

import android.content.Context;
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
import com.calrora.xixiangyu.model.bean.user.UserAlbumBean;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.AlbumViewHolder> {

    private List<UserAlbumBean> items;
    /**
     * Taken from the parent in onCreateViewHolder and used by Glide in onBindViewHolder, which
     * RecyclerView calls only after a holder has been created.
     */
    private Context context;
    private OnItemClickListener listener;
    private boolean editable;  // 是否可以编辑
    /**
     * Photo cap of 16 when editable and 32 when read-only; only getRemainingCount and the editable
     * half of the placeholder checks read it.
     */
    private int maxCount;

    public AlbumAdapter(boolean editable) {
        maxCount = editable ? 16 : 32;

        items = new ArrayList<>();
        // The list is still empty here, so both branches hold and every new adapter starts with
        // exactly one placeholder item.
        if ( (editable && items.size() < maxCount) ||
                (!editable && items.size() == 0) ) {
            items.add(new UserAlbumBean(null,false));
        }
        this.editable = editable;
    }

    public AlbumAdapter setListener(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public List<UserAlbumBean> getItems() {
        return items;
    }

    public String getJoinedUrls() {
        final StringBuilder builder = new StringBuilder("");
        // Flowable.fromIterable with no scheduler runs the subscriber synchronously, so builder is
        // complete before the return below.
        Flowable.fromIterable(items)
                .filter(item -> !item.isAdd())
                .subscribe(item -> {
                    builder.append(item.getUrl());
                    builder.append("|");
                });

        // Drops the trailing separator; e.g. photos a and b plus the placeholder give "a|b", and
        // an album with no photos gives an empty string.
        return builder.length() > 0 ?
                builder.substring(0,builder.length() -1) : "";

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(AlbumViewHolder holder, int position) {
        // Reads the item at the holder's current adapter position rather than the position
        // argument.
        Flowable.just(items.get(holder.getAdapterPosition()))
                .subscribe(item -> {
                    if (item.isAdd()) {
                        Glide.with(context)
                                .load(editable ? R.mipmap.ic_mood_add_image : R.mipmap.ic_detail_add_another)
                                .into(holder.imageView);
                    } else {
                        // Private photos are blurred only for viewers who cannot edit; in editable
                        // mode every photo is shown unblurred.
                        if (editable || !item.isPrivacy()) {
                            Glide.with(context)
                                    .load(ImageUrls.getOssUrl(item.getUrl(),"!300X300"))
                                    .error(R.mipmap.ic_mood_image_error)
                                    .transform(new RoundedCornersTransformation(DisplayUtils.dpToPx(4.0F),0))
                                    .into(holder.imageView);
                        } else {
                            Glide.with(context)
                                    .load(ImageUrls.getOssUrl(item.getUrl(),"!300X300"))
                                    .error(R.mipmap.ic_mood_image_error)
                                    .transforms(new jp.wasabeef.glide.transformations.BlurTransformation(),new RoundedCornersTransformation(DisplayUtils.dpToPx(4.0F),0))
                                    .into(holder.imageView);
                        }

                    }
                },Throwable::printStackTrace);

        // The listener is read at click time, so setListener may come after binding; clicks while
        // it is null are dropped.
        RxView.clicks(holder.itemView)
                .filter(o -> listener != null)
                .subscribe(o -> listener.onItemClick(holder.getAdapterPosition()));
    }

    public int getRemainingCount() {
        // Counts only real photos; e.g. an editable album with 3 photos and the "+" tile has 16 -
        // 3 = 13 slots left.
        return maxCount - getUrls().size();
    }

    public List<String> getUrls() {
        final List<String> urls = new ArrayList<>();
        Flowable.fromIterable(items)
                .filter(item -> !item.isAdd())
                .map(UserAlbumBean::getUrl)
                .subscribe(url -> urls.add(url));
        return urls;
    }



    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new AlbumViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image,parent,false));
    }

    public void appendUrls(List<String> urls,boolean isPrivacy) {

        Flowable.fromIterable(urls)
                .map(url -> new UserAlbumBean(url,isPrivacy))
                .doOnSubscribe(subscription -> {  // 有操作开始的时候移除“+”
                    // Whatever entry is last is removed before the first url arrives, on the
                    // expectation that it is the "+" tile, so new photos follow the existing ones.
                    items.remove(items.size() - 1);
                    notifyItemRemoved(items.size());
                })
                .subscribe(userAlbumBean -> {  // 每有一个元素到达，就进行添加
                    items.add(userAlbumBean);
                    notifyItemInserted(items.size() - 1);
                }, Throwable::printStackTrace,() -> {    // 当全部操作结束的时候，如果满足条件则添加"+"
                    // Example: editable with 14 photos, appending 2 gives 16, which is not below
                    // 16, so no tile returns; read-only albums get it back only when they end up
                    // empty. If the stream errors, this block does not run.
                    if ( (editable && items.size() < maxCount)
                            || (!editable && items.isEmpty())) {
                        items.add(new UserAlbumBean(null, false));
                        notifyItemInserted(items.size() - 1);
                    }
                });

    }

    public void appendJoinedUrls(String joinedUrls,boolean isPrivacy) {
        Flowable.just(joinedUrls)
                .flatMap(s -> Flowable.fromArray(s.split("\\|")))
                .filter(url -> !url.isEmpty())
                .map(url -> new UserAlbumBean(url,isPrivacy))
                .doOnSubscribe(subscription -> {  // 有操作开始的时候移除“+”
                    // Unlike appendUrls, the last entry is removed only when it is the "+" tile.
                    if  (items.get(items.size() -1 ).isAdd()) {
                        items.remove(items.size() -1);
                        notifyItemRemoved(items.size());
                    }
                })
                .subscribe(userAlbumBean -> {  // 每有一个元素到达，就进行添加
                    items.add(userAlbumBean);
                    notifyItemInserted(items.size() - 1);
                }, throwable -> {}, () -> {    // 当全部操作结束的时候，如果满足条件则添加"+"
                    if ( (editable && items.size() < maxCount)
                            || (!editable && items.isEmpty())) {
                        items.add(new UserAlbumBean(null, false));
                        notifyItemInserted(items.size() - 1);
                    }

                });
    }

    public void removeUrl(String url) {
        for (int i = 0; i < items.size(); i++) {
            // Removes only the first match; url must not be null, and the "+" tile with its null
            // url never matches.
            if (url.equals(items.get(i).getUrl())) {
                items.remove(i);
                notifyItemRemoved(i);
                return;
            }
        }
    }

    static class AlbumViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        public AlbumViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.iv_item_image);
        }
    }
}
