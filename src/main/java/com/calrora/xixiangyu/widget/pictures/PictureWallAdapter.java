/*
 * Binds rows of a picture wall in a RecyclerView, each row holding up to three AlbumBean entries
 * in one of three registered layouts. getItemViewType picks the layout from the row position.
 * convert first hides every slot and marker, then fills one slot per album: the image, a video
 * marker, a gift label and an own-album marker, with a blurred image for gift entries. Click
 * handlers on each slot pass that slot's album to the listener set through
 * setOnPictureClickListener.
 */
package com.calrora.xixiangyu.widget.pictures;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.util.ImageUrls;
import com.calrora.xixiangyu.model.bean.photo.AlbumBean;
import com.calrora.xixiangyu.utils.GlideUtils;
import com.calrora.xixiangyu.widget.CornerImageView;

import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class PictureWallAdapter extends BaseMultiItemQuickAdapter<PictureWallItem, BaseViewHolder> {
    /**
     * Checked for null when a click happens, so it can be set before or after rows are bound.
     */
    PicturesWallView.OnItemClickListener listener;

    public PictureWallAdapter(List<PictureWallItem> data) {
        super(data);
        // convert looks up all twelve view ids whatever the row type, so every registered layout
        // has to contain all of them; getView would return null otherwise, and the setVisibility
        // calls would fail.
        addItemType(PictureWallItem.TYPE_LAYOUT_1, R.layout.item_picture_wall_1);
        addItemType(PictureWallItem.TYPE_LAYOUT_2, R.layout.item_picture_wall_2);
        addItemType(PictureWallItem.TYPE_LAYOUT_3, R.layout.item_picture_wall_3);
    }

    @Override
    protected void convert(BaseViewHolder helper, PictureWallItem item) {
        CornerImageView pictures_01 = helper.getView(R.id.pictures_01);
        CornerImageView pictures_02 = helper.getView(R.id.pictures_02);
        CornerImageView pictures_03 = helper.getView(R.id.pictures_03);

        ImageView video_01 = helper.getView(R.id.video_01);
        ImageView video_02 = helper.getView(R.id.video_02);
        ImageView video_03 = helper.getView(R.id.video_03);

        ImageView album_myself_01 = helper.getView(R.id.album_myself_01);
        ImageView album_myself_02 = helper.getView(R.id.album_myself_02);
        ImageView album_myself_03 = helper.getView(R.id.album_myself_03);

        TextView gift_video_01 = helper.getView(R.id.gift_01);
        TextView gift_video_02 = helper.getView(R.id.gift_02);
        TextView gift_video_03 = helper.getView(R.id.gift_03);
        // Rows are recycled, so every slot is reset before filling to keep a short row from
        // showing a previous row's content. Pictures become INVISIBLE rather than GONE, so a row
        // with one or two albums keeps its slot positions.
        pictures_01.setVisibility(View.INVISIBLE);
        pictures_02.setVisibility(View.INVISIBLE);
        pictures_03.setVisibility(View.INVISIBLE);
        video_01.setVisibility(View.GONE);
        video_02.setVisibility(View.GONE);
        video_03.setVisibility(View.GONE);
        gift_video_01.setVisibility(View.GONE);
        gift_video_02.setVisibility(View.GONE);
        gift_video_03.setVisibility(View.GONE);
        album_myself_01.setVisibility(View.GONE);
        album_myself_02.setVisibility(View.GONE);
        album_myself_03.setVisibility(View.GONE);
        // Album i fills slot i+1. Only indices 0 to 2 have a branch, so any album past the third
        // is not shown.
        for (int i = 0; i < item.getAlbums().size(); i++) {
            AlbumBean album = item.getAlbums().get(i);
            if (i == 0) {
                pictures_01.setVisibility(View.VISIBLE);
                // In slot 1 the video marker needs both a video id and a giftId exactly "0", so a
                // null giftId hides it. Slots 2 and 3 check only the video id.
                video_01.setVisibility(!TextUtils.isEmpty(album.getVideoId()) && TextUtils.equals(album.getGiftId(), "0") ? View.VISIBLE : View.GONE);
                // The gift label shows when giftId is nonempty and not "0"; for example "12" shows
                // it, while null, "" or "0" hide it.
                gift_video_01.setVisibility(!TextUtils.isEmpty(album.getGiftId()) && !TextUtils.equals(album.getGiftId(), "0") ? View.VISIBLE : View.GONE);
                // The label text depends only on whether a video id exists: no video id gives
                // "礼物照片" and a video id gives "礼物视频". The text is set even while the label is
                // hidden.
                gift_video_01.setText(TextUtils.isEmpty(album.getVideoId()) ? "礼物照片" : "礼物视频");
                album_myself_01.setVisibility(album.isSelf() ? View.VISIBLE : View.GONE);
                // An imgPath of "add" shows the add-image drawable and always hides the gift
                // label, whatever the gift id.
                if (TextUtils.equals(album.getImgPath(), "add")) {
                    Glide.with(mContext).load(R.mipmap.ic_mood_add_image).into(pictures_01);
                    gift_video_01.setVisibility(View.GONE);
                } else {
                    // TextUtils.equals(null, "0") is false, so a null giftId also takes the
                    // blurred branch. Slot 1 hides its video marker here, while slots 2 and 3 keep
                    // theirs.
                    if (!TextUtils.equals(album.getGiftId(), "0")) {
                        video_01.setVisibility(View.GONE);
                        // Loads a sized image from the path via ImageUrls.getOssUrl, center-crops
                        // it and blurs it with BlurTransformation (radius 5, sampling 20), showing
                        // the error drawable as the placeholder.
                        Glide.with(mContext)
                                .load(ImageUrls.getOssUrl(album.getImgPath(), "!600X600"))
                                .placeholder(R.mipmap.ic_mood_image_error)
                                .centerCrop().transform(new BlurTransformation(5, 20))
                                .into(pictures_01);
                    } else {
                        GlideUtils.loadMoodImage(album.getImgPath(), pictures_01);
                    }
                }
            }
            if (i == 1) {
                pictures_02.setVisibility(View.VISIBLE);
                video_02.setVisibility(TextUtils.isEmpty(album.getVideoId()) ? View.GONE : View.VISIBLE);
                // Unlike slot 1, any giftId other than "0", null or empty included, shows the gift
                // label here.
                gift_video_02.setVisibility(TextUtils.equals(album.getGiftId(), "0") ? View.GONE : View.VISIBLE);
                gift_video_02.setText(TextUtils.isEmpty(album.getVideoId()) ? "礼物照片" : "礼物视频");
                album_myself_02.setVisibility(album.isSelf() ? View.VISIBLE : View.GONE);
                if (TextUtils.equals(album.getImgPath(), "add")) {
                    Glide.with(mContext).load(R.mipmap.ic_mood_add_image).into(pictures_02);
                    gift_video_02.setVisibility(View.GONE);
                } else {
                    if (!TextUtils.equals(album.getGiftId(), "0")) {
                        Glide.with(mContext)
                                .load(ImageUrls.getOssUrl(album.getImgPath(), "!600X600"))
                                .placeholder(R.mipmap.ic_mood_image_error)
                                .centerCrop().transform(new BlurTransformation(5, 20))
                                .into(pictures_02);
                    } else {
                        GlideUtils.loadMoodImage(album.getImgPath(), pictures_02);
                    }
                }
            }
            if (i == 2) {
                pictures_03.setVisibility(View.VISIBLE);
                video_03.setVisibility(TextUtils.isEmpty(album.getVideoId()) ? View.GONE : View.VISIBLE);
                gift_video_03.setVisibility(TextUtils.equals(album.getGiftId(), "0") ? View.GONE : View.VISIBLE);
                gift_video_03.setText(TextUtils.isEmpty(album.getVideoId()) ? "礼物照片" : "礼物视频");
                album_myself_03.setVisibility(album.isSelf() ? View.VISIBLE : View.GONE);
                if (TextUtils.equals(album.getImgPath(), "add")) {
                    Glide.with(mContext).load(R.mipmap.ic_mood_add_image).into(pictures_03);
                    gift_video_03.setVisibility(View.GONE);
                } else {
                    if (!TextUtils.equals(album.getGiftId(), "0")) {
                        Glide.with(mContext)
                                .load(ImageUrls.getOssUrl(album.getImgPath(), "!600X600"))
                                .placeholder(R.mipmap.ic_mood_image_error)
                                .centerCrop().transform(new BlurTransformation(5, 20))
                                .into(pictures_03);
                    } else {
                        GlideUtils.loadMoodImage(album.getImgPath(), pictures_03);
                    }
                }
            }
        }
        // RxView.clicks sets the view's click listener, so each bind replaces the listener from
        // the previous bind, and a recycled slot reports the album of its current row. Slots past
        // the row's album count are INVISIBLE and get no touches, so get(1) and get(2) run only
        // when that album exists.
        RxView.clicks(pictures_01).subscribe(o -> {
            if (listener != null) {
                listener.onItemClick(item.getAlbums().get(0));
            }
        });
        RxView.clicks(pictures_02).subscribe(o -> {
            if (listener != null) {
                listener.onItemClick(item.getAlbums().get(1));
            }
        });
        RxView.clicks(pictures_03).subscribe(o -> {
            if (listener != null) {
                listener.onItemClick(item.getAlbums().get(2));
            }
        });
    }

    /**
     * The layout depends on position only; the item's own getItemType is not consulted. The last
     * row always gets TYPE_LAYOUT_2, and the other rows cycle 1, 3, 2. For example, five rows get
     * 1, 3, 2, 1, 2.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == getData().size() - 1) {
            return PictureWallItem.TYPE_LAYOUT_2;
        }
        if (position % 3 == 0) {
            return PictureWallItem.TYPE_LAYOUT_1;
        } else if (position % 3 == 1) {
            return PictureWallItem.TYPE_LAYOUT_3;
        } else {
            return PictureWallItem.TYPE_LAYOUT_2;
        }
    }

    /**
     * One listener serves all three slots of every row.
     */
    public void setOnPictureClickListener(PicturesWallView.OnItemClickListener listener) {
        this.listener = listener;
    }
}
