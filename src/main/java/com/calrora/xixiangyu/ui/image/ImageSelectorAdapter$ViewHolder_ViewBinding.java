/*
 * Binds the ViewHolder's photo and remove icons to views found by id in the item view, and clears
 * both fields on unbind.
 */
package com.calrora.xixiangyu.ui.image;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;

public class ImageSelectorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ImageSelectorAdapter.ViewHolder target;

  @UiThread
  public ImageSelectorAdapter$ViewHolder_ViewBinding(ImageSelectorAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not an ImageView. The
    // quoted field name only labels that error.
    target.image = Utils.findRequiredViewAsType(source, R.id.iv_select_photo_item, "field 'image'", ImageView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.iv_select_photo_remove, "field 'delete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageSelectorAdapter.ViewHolder target = this.target;
    // Unbind works once only. The target is cleared first, so a second call throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.delete = null;
  }
}
