/*
 * Glide listener for the blurred load in ImagePreviewFragment.loadImage. It hides the fragment's
 * progress bar when the load ends, whether it succeeds or fails, and swaps in an error image when
 * it fails.
 */
package com.calrora.xixiangyu.ui.image.preview;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.calrora.xixiangyu.R;

class ImageLoadListener implements RequestListener<Drawable> {

    final ImagePreviewFragment fragment;

    ImageLoadListener(ImagePreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

        fragment.mProgressBar.setVisibility(View.GONE);
        // Returning false lets Glide put the drawable into the ImageView as usual.
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

        // On failure the error image is set, and the progress bar is hidden.
        fragment.mProgressBar.setVisibility(View.GONE);
        fragment.mImageView.setImageResource(R.mipmap.ic_mood_image_error);
        // Returning false reports the failure as not consumed, so Glide continues its own failure
        // handling.
        return false;
    }
}
