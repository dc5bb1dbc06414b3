/*
 * Connects the five view fields of RealNameFragment to their views in the layout, found by id, and
 * clears them again on unbind. findRequiredViewAsType fails immediately if a view is missing or
 * has the wrong type.
 */
package com.calrora.xixiangyu.ui.verify.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;

public class RealNameFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment. Null means unbind has already run.
   */
  private RealNameFragment target;

  @UiThread
  public RealNameFragment_ViewBinding(RealNameFragment target, View source) {
    this.target = target;
    target.imageView1 = Utils.findRequiredViewAsType(source, R.id.iv_id_card_1, "field 'imageView1'", ImageView.class);
    target.icon1 = Utils.findRequiredViewAsType(source, R.id.iv_camera_card_1, "field 'icon1'", ImageView.class);
    target.icon2 = Utils.findRequiredViewAsType(source, R.id.iv_camera_card_2, "field 'icon2'", ImageView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.iv_id_card_2, "field 'imageView2'", ImageView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.tv_real_name_submit, "field 'submit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameFragment target = this.target;
    // Unbinding is allowed only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding on to the destroyed view hierarchy.
    target.imageView1 = null;
    target.icon1 = null;
    target.icon2 = null;
    target.imageView2 = null;
    target.submit = null;
  }
}
