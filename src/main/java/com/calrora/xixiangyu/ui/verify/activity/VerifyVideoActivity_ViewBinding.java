/*
 * Links VerifyVideoActivity's toolbar, progress bar, thumbnail ImageView and submit TextView to
 * their views by id, and sets all four fields back to null on unbind.
 */
package com.calrora.xixiangyu.ui.verify.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.widget.BaseTitleToolbar;

public class VerifyVideoActivity_ViewBinding implements Unbinder {
  private VerifyVideoActivity target;

  @UiThread
  public VerifyVideoActivity_ViewBinding(VerifyVideoActivity target) {
    // Uses the window's decor view as the root to search, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyVideoActivity_ViewBinding(VerifyVideoActivity target, View source) {
    this.target = target;

    // Each of the four lookups fails at once if its id is missing or its view has another class.
    // This keeps initView from calling setNavigationOnClickListener, show or RxView.clicks on a
    // null field.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", BaseTitleToolbar.class);
    target.mBar = Utils.findRequiredViewAsType(source, R.id.pb_verify_video_loading, "field 'mBar'", ContentLoadingProgressBar.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.iv_verify_video, "field 'image'", ImageView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.tv_verify_video_submit, "field 'submit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyVideoActivity target = this.target;
    // Unbinding a second time throws, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared in the same order they were bound above.
    target.mToolbar = null;
    target.mBar = null;
    target.image = null;
    target.submit = null;
  }
}
