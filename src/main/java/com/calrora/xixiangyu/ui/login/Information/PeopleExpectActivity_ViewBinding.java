/*
 * Binds PeopleExpectActivity's recyclerView field to the view with that id and sets the field back
 * to null on unbind. The one-argument constructor searches the activity's decor view. unbind may
 * run only once: a second call finds target null and throws.
 */
package com.calrora.xixiangyu.ui.login.Information;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;

public class PeopleExpectActivity_ViewBinding implements Unbinder {
  private PeopleExpectActivity target;

  @UiThread
  public PeopleExpectActivity_ViewBinding(PeopleExpectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    PeopleExpectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }

  @UiThread
  public PeopleExpectActivity_ViewBinding(PeopleExpectActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks this id, so the layout must contain it.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }
}
