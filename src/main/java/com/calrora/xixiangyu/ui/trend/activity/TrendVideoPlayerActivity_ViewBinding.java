/*
 * Binds the video player's back button, title bar, more button and paging recycler view into the
 * activity's fields, and nulls them on unbind.
 */
package com.calrora.xixiangyu.ui.trend.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;

public class TrendVideoPlayerActivity_ViewBinding implements Unbinder {
  private TrendVideoPlayerActivity target;

  @UiThread
  public TrendVideoPlayerActivity_ViewBinding(TrendVideoPlayerActivity target) {
    // The decor view is the search root, so the activity's content must already be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrendVideoPlayerActivity_ViewBinding(TrendVideoPlayerActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
    // The plain lookup is used because the field is typed as View, so no cast check is needed.
    target.more = Utils.findRequiredView(source, R.id.iv_more, "field 'more'");
    target.verticalView = Utils.findRequiredViewAsType(source, R.id.vertical_view_pager, "field 'verticalView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrendVideoPlayerActivity target = this.target;
    // Calling unbind a second time throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, and the local copy is then used to null each bound field.
    this.target = null;

    target.ivBack = null;
    target.titleBar = null;
    target.more = null;
    target.verticalView = null;
  }
}
