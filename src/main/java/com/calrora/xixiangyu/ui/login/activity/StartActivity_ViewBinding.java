/*
 * Connects StartActivity's start_to_login view to toLogin and disconnects it on unbind. The view
 * is kept in a field so that unbind can remove its listener. Clicks go through ButterKnife's
 * debouncing listener, which ignores clicks that arrive in quick succession.
 */
package com.calrora.xixiangyu.ui.login.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;

public class StartActivity_ViewBinding implements Unbinder {
  private StartActivity target;

  private View toLoginView;

  @UiThread
  public StartActivity_ViewBinding(StartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartActivity_ViewBinding(StartActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.start_to_login, "method 'toLogin'");
    toLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    toLoginView.setOnClickListener(null);
    toLoginView = null;
  }
}
