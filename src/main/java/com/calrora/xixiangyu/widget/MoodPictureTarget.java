/*
 * Glide target that draws a loaded picture into an ImageView with a play icon layered on top,
 * falling back to the MoodPictureView's placeholder.
 */
package com.calrora.xixiangyu.widget;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.calrora.xixiangyu.R;

class MoodPictureTarget extends ImageViewTarget<Drawable> {

    final String url;

    final MoodPictureView pictureView;

    MoodPictureTarget(MoodPictureView view, ImageView imageView, String url) {
        super(imageView);
        this.pictureView = view;
        this.url = url;
    }

    @Override
    protected void setResource(@Nullable Drawable resource) {
        // A null resource falls back to the placeholder, which still gets the icon unless url is
        // "null".
        Drawable drawable = resource != null ? resource : this.pictureView.placeholder;
        if (this.view != null) {
            // Compares against the four-letter text "null", not a null reference, so url itself
            // must be non-null; a match shows the bare placeholder without the icon.
            if (this.url.equals("null")) {
                this.view.setImageDrawable(this.pictureView.placeholder);
            } else {
                Drawable[] layers = new Drawable[]{drawable, ContextCompat.getDrawable(this.pictureView.context, R.mipmap.ic_watch_video_play)};
                LayerDrawable layerDrawable = new LayerDrawable(layers);
                // Layer 1 is the icon, inset by cellSize - 20 on every side; a cellSize of 100
                // gives an inset of 80 on each side.
                layerDrawable.setLayerInset(1,
                        this.pictureView.cellSize - 20,
                        this.pictureView.cellSize - 20,
                        this.pictureView.cellSize - 20,
                        this.pictureView.cellSize - 20);
                this.view.setImageDrawable(layerDrawable);
            }
        }
    }
}
