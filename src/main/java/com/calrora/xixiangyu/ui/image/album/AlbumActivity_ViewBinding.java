/*
 * Binds AlbumActivity's title bar, pictures wall and tip fields to views found by id, and clears
 * them on unbind.
 */
package com.calrora.xixiangyu.ui.image.album;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.widget.BaseTitleToolbar;
import com.calrora.xixiangyu.widget.pictures.PicturesWallView;

public class AlbumActivity_ViewBinding implements Unbinder {
  private AlbumActivity target;

  @UiThread
  public AlbumActivity_ViewBinding(AlbumActivity target) {
    // With no explicit source view, the views are searched from the activity window's decor view,
    // so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlbumActivity_ViewBinding(AlbumActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout without
    // one of these ids fails at binding time.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.baseTitleBar, "field 'titleBar'", BaseTitleToolbar.class);
    target.picturesWall = Utils.findRequiredViewAsType(source, R.id.pictures_wall, "field 'picturesWall'", PicturesWallView.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumActivity target = this.target;
    // A second unbind throws because the target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.picturesWall = null;
    target.tip = null;
  }
}
