/*
 * Glide target that shows a loaded trend picture with a play icon layered over it, or the
 * TrendPictureView's placeholder alone when there is no URL.
 */
package com.calrora.xixiangyu.widget;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.calrora.xixiangyu.R;

class TrendPictureTarget extends ImageViewTarget<Drawable> {

    final String url;

    final TrendPictureView pictureView;

    TrendPictureTarget(TrendPictureView view, ImageView imageView, String url) {
        super(imageView);
        this.pictureView = view;
        this.url = url;
    }

    @Override
    protected void setResource(@Nullable Drawable resource) {
        // A null resource is replaced by the placeholder, which still carries the icon when the
        // URL is set.
        Drawable drawable = resource != null ? resource : this.pictureView.placeholder;
        if (this.view != null) {
            // TextUtils.isEmpty treats both null and "" as no URL, and only then is the bare
            // placeholder shown.
            if (TextUtils.isEmpty(this.url)) {
                this.view.setImageDrawable(this.pictureView.placeholder);
            } else {
                Drawable[] layers = new Drawable[]{drawable, ContextCompat.getDrawable(this.pictureView.mContext, R.mipmap.ic_watch_video_play)};
                LayerDrawable layerDrawable = new LayerDrawable(layers);
                // The inset is itemSize / 5 * 4 with the integer division done first: an itemSize
                // of 203 gives 40 * 4 = 160 on every side.
                layerDrawable.setLayerInset(1,
                        this.pictureView.itemSize / 5 * 4,
                        this.pictureView.itemSize / 5 * 4,
                        this.pictureView.itemSize / 5 * 4,
                        this.pictureView.itemSize / 5 * 4);
                this.view.setImageDrawable(layerDrawable);
            }
        }
    }
}
