/*
 * Fills SelectThemeActivity's four annotated view fields by id from a root view and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as that root, so the
 * layout must already be set.
 */
package com.calrora.xixiangyu.ui.publish.sport.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.widget.BaseTitleToolbar;

public class SelectThemeActivity_ViewBinding implements Unbinder {
  private SelectThemeActivity target;

  @UiThread
  public SelectThemeActivity_ViewBinding(SelectThemeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectThemeActivity_ViewBinding(SelectThemeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_select_theme, "field 'mToolbar'", BaseTitleToolbar.class);
    target.mEtThemeCustom = Utils.findRequiredViewAsType(source, R.id.et_theme_custom, "field 'mEtThemeCustom'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_select_theme, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvThemeDone = Utils.findRequiredViewAsType(source, R.id.tv_theme_done, "field 'mTvThemeDone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectThemeActivity target = this.target;
    // Unbinding twice throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mEtThemeCustom = null;
    target.mRecyclerView = null;
    target.mTvThemeDone = null;
  }
}
