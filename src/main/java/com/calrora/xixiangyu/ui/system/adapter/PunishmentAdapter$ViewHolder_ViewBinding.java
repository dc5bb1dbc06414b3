/*
 * Butter Knife binding for PunishmentAdapter.ViewHolder: the constructor looks up its four text
 * views in the inflated row by id, and unbind nulls them so the holder stops referencing those
 * views.
 */
package com.calrora.xixiangyu.ui.system.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;

public class PunishmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PunishmentAdapter.ViewHolder target;

  @UiThread
  public PunishmentAdapter$ViewHolder_ViewBinding(PunishmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not a
    // TextView.
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_punishment_name, "field 'name'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.tv_punishment_type, "field 'type'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.tv_punishment_info, "field 'info'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.tv_punishment_time, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PunishmentAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, since the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.type = null;
    target.info = null;
    target.time = null;
  }
}
