/*
 * Connects ImagePreviewFragment to its layout: the constructor finds each view by id under source
 * and stores it in the matching fragment field, and unbind clears those fields again.
 */
package com.calrora.xixiangyu.ui.image.preview;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;

public class ImagePreviewFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is what marks the bindings as cleared.
   */
  private ImagePreviewFragment target;

  @UiThread
  public ImagePreviewFragment_ViewBinding(ImagePreviewFragment target, View source) {
    this.target = target;

    // If the id is missing from the layout, the required lookup fails with an error naming the
    // quoted field, rather than leaving the field null.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImageView'", ImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressBar'", ProgressBar.class);
    // giftLy is stored as a plain View, so no type cast is checked for it.
    target.giftLy = Utils.findRequiredView(source, R.id.gift_ly, "field 'giftLy'");
    target.giftImg = Utils.findRequiredViewAsType(source, R.id.gift_img, "field 'giftImg'", ImageView.class);
    target.giftName = Utils.findRequiredViewAsType(source, R.id.gift_name, "field 'giftName'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.userTip = Utils.findRequiredViewAsType(source, R.id.user_tip, "field 'userTip'", TextView.class);
    target.givingGift = Utils.findRequiredViewAsType(source, R.id.giving_gift, "field 'givingGift'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagePreviewFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to these views.
    target.mImageView = null;
    target.mProgressBar = null;
    target.giftLy = null;
    target.giftImg = null;
    target.giftName = null;
    target.price = null;
    target.userTip = null;
    target.givingGift = null;
  }
}
