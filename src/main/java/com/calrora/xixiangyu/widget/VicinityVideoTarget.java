/*
 * Glide target that lays a fixed video icon over each loaded drawable and shows the combined
 * LayerDrawable in the ImageView.
 */
package com.calrora.xixiangyu.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.calrora.xixiangyu.R;

class VicinityVideoTarget extends ViewTarget<ImageView, Drawable> {

    final DetailCertificationItem detailItem;

    VicinityVideoTarget(DetailCertificationItem item, ImageView view) {
        super(view);
        this.detailItem = item;
    }

    @Override
    public void onResourceReady(final Drawable resource, Transition<? super Drawable> transition) {
        // The icon bitmap is decoded anew on every ready call, using detailItem's Resources.
        Bitmap b = BitmapFactory.decodeResource(this.detailItem.getResources(), R.mipmap.ic_vicinity_video);
        Drawable d = new BitmapDrawable(this.detailItem.getResources(), b);
        // The icon layer gets detailItem's current width and height as its bounds.
        d.setBounds(0,
                0,
                this.detailItem.getWidth(),
                this.detailItem.getHeight());
        // The loaded resource sits underneath and the icon on top.
        final Drawable[] layers = new Drawable[]{resource, d};
        final LayerDrawable layerDrawable = new LayerDrawable(layers);
        this.view.setImageDrawable(layerDrawable);
    }
}
