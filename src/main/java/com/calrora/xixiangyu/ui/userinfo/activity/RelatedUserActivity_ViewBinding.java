/*
 * Binds RelatedUserActivity's tab layout, pager, back button and search button by id, and clears
 * those fields in unbind. A missing id throws at bind time. The two buttons are looked up as plain
 * Views with no type check, since their fields are declared as View.
 */
package com.calrora.xixiangyu.ui.userinfo.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;
import com.flyco.tablayout.SlidingScaleTabLayout;

public class RelatedUserActivity_ViewBinding implements Unbinder {
  private RelatedUserActivity target;

  @UiThread
  public RelatedUserActivity_ViewBinding(RelatedUserActivity target) {
    // With only the activity given, the window's decor view is used as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelatedUserActivity_ViewBinding(RelatedUserActivity target, View source) {
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingScaleTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.back = Utils.findRequiredView(source, R.id.btn_back, "field 'back'");
    target.searchBtn = Utils.findRequiredView(source, R.id.search_btn, "field 'searchBtn'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RelatedUserActivity target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.mViewPager = null;
    target.back = null;
    target.searchBtn = null;
  }
}
