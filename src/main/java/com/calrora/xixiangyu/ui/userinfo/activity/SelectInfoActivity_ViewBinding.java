/*
 * Finds the five views that SelectInfoActivity marks with @BindView and stores them in its fields.
 * Utils.findRequiredViewAsType fails when a view is missing or has another type. unbind nulls
 * those fields again.
 */
package com.calrora.xixiangyu.ui.userinfo.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.widget.CenterTitleToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class SelectInfoActivity_ViewBinding implements Unbinder {
  private SelectInfoActivity target;

  @UiThread
  public SelectInfoActivity_ViewBinding(SelectInfoActivity target) {
    // Given only the activity, this searches from the window's decor view, which covers the whole
    // content layout set for the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectInfoActivity_ViewBinding(SelectInfoActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_select_info, "field 'mToolbar'", CenterTitleToolbar.class);
    target.mInputLayout = Utils.findRequiredViewAsType(source, R.id.tll_select_info, "field 'mInputLayout'", TextInputLayout.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_select_info, "field 'mEditText'", TextInputEditText.class);
    target.mTag = Utils.findRequiredViewAsType(source, R.id.tv_select_info_tag, "field 'mTag'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_select_info, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectInfoActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once. Nulling target before the fields is what makes that check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mInputLayout = null;
    target.mEditText = null;
    target.mTag = null;
    target.mRecyclerView = null;
  }
}
