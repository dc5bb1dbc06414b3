/* Stand-in for PhotoView's OnPhotoTapListener: only the members this app calls. */
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

/** Told about a tap on the photo, at x and y as fractions (0..1) of the shown photo's size. */
public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
