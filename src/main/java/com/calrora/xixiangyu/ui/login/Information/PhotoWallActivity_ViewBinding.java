/*
 * Binds PhotoWallActivity's photoWall image and mNext button to their layout ids and sets both
 * fields to null on unbind. The one-argument constructor looks them up in the activity's decor
 * view. A second unbind throws because target is already null.
 */
package com.calrora.xixiangyu.ui.login.Information;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;

public class PhotoWallActivity_ViewBinding implements Unbinder {
  private PhotoWallActivity target;

  @UiThread
  public PhotoWallActivity_ViewBinding(PhotoWallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoWallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoWall = null;
    target.mNext = null;
  }

  @UiThread
  public PhotoWallActivity_ViewBinding(PhotoWallActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout.
    target.photoWall = Utils.findRequiredViewAsType(source, R.id.photo_wall, "field 'photoWall'", ImageView.class);
    target.mNext = Utils.findRequiredViewAsType(source, R.id.next_step, "field 'mNext'", Button.class);
  }
}
