/*
 * Binds PunishmentFragment's two views from an inflated layout in the ButterKnife style. The
 * constructor looks up each id and casts it, and fails with a message naming the field if a view
 * is missing or has another type. unbind clears those fields.
 */
package com.calrora.xixiangyu.ui.system.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;

public class PunishmentFragment_ViewBinding implements Unbinder {
  private PunishmentFragment target;

  @UiThread
  public PunishmentFragment_ViewBinding(PunishmentFragment target, View source) {
    this.target = target;

    target.safeTip = Utils.findRequiredViewAsType(source, R.id.tv_setting_punishment_tip, "field 'safeTip'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_setting_punishment, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PunishmentFragment target = this.target;
    // The target is nulled before the fields are cleared, so only the first unbind succeeds and
    // any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.safeTip = null;
    target.recyclerView = null;
  }
}
