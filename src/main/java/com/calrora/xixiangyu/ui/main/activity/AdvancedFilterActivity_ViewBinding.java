/*
 * Binds and releases the view fields of AdvancedFilterActivity. The constructor looks up each id
 * under the source view, which defaults to the window's decor view, and assigns it to the matching
 * field, casting where a concrete widget type is needed. A missing view or wrong type fails there,
 * with the field named in the message. unbind clears the stored target and every bound field.
 */
package com.calrora.xixiangyu.ui.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;

public class AdvancedFilterActivity_ViewBinding implements Unbinder {
  private AdvancedFilterActivity target;

  @UiThread
  public AdvancedFilterActivity_ViewBinding(AdvancedFilterActivity target) {
    // Uses the whole window content as the search root, so the activity's layout must already be
    // set when binding runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvancedFilterActivity_ViewBinding(AdvancedFilterActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivReset = Utils.findRequiredViewAsType(source, R.id.iv_reset, "field 'ivReset'", TextView.class);
    target.ageText = Utils.findRequiredViewAsType(source, R.id.age_text, "field 'ageText'", TextView.class);
    target.heightText = Utils.findRequiredViewAsType(source, R.id.heightText, "field 'heightText'", TextView.class);
    target.searchBadge = Utils.findRequiredViewAsType(source, R.id.search_badge, "field 'searchBadge'", Button.class);
    // addressArea, ageRange and heightRange are declared as plain View, so no cast is done for
    // them.
    target.addressArea = Utils.findRequiredView(source, R.id.address_area, "field 'addressArea'");
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.ageRange = Utils.findRequiredView(source, R.id.age_range, "field 'ageRange'");
    target.heightRange = Utils.findRequiredView(source, R.id.height_range, "field 'heightRange'");
    target.ageDuan = Utils.findRequiredViewAsType(source, R.id.age_duan, "field 'ageDuan'", RecyclerView.class);
    target.heightDuan = Utils.findRequiredViewAsType(source, R.id.height_duan, "field 'heightDuan'", RecyclerView.class);
    target.satisfiedLocation = Utils.findRequiredViewAsType(source, R.id.satisfied_location, "field 'satisfiedLocation'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvancedFilterActivity target = this.target;
    // A second unbind throws, because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivReset = null;
    target.ageText = null;
    target.heightText = null;
    target.searchBadge = null;
    target.addressArea = null;
    target.address = null;
    target.ageRange = null;
    target.heightRange = null;
    target.ageDuan = null;
    target.heightDuan = null;
    target.satisfiedLocation = null;
  }
}
