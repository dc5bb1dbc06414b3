/*
 * Binds and unbinds the four view fields of VipRechargeActivity. The constructor looks up each
 * view by id under the given root, or under the window's decor view, and casts it; unbind nulls
 * the same fields. A missing view, or one of the wrong type, makes the lookup fail while binding.
 */
package com.calrora.xixiangyu.ui.account.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.widget.BaseTitleToolbar;

public class VipRechargeActivity_ViewBinding implements Unbinder {
  private VipRechargeActivity target;

  @UiThread
  public VipRechargeActivity_ViewBinding(VipRechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipRechargeActivity_ViewBinding(VipRechargeActivity target, View source) {
    this.target = target;

    target.baseTitleToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_setting, "field 'baseTitleToolbar'", BaseTitleToolbar.class);
    target.vipPrivilege = Utils.findRequiredViewAsType(source, R.id.vip_privilege, "field 'vipPrivilege'", RecyclerView.class);
    target.vipPrice = Utils.findRequiredViewAsType(source, R.id.vip_price, "field 'vipPrice'", RecyclerView.class);
    target.nextStep = Utils.findRequiredViewAsType(source, R.id.next_step, "field 'nextStep'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipRechargeActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleToolbar = null;
    target.vipPrivilege = null;
    target.vipPrice = null;
    target.nextStep = null;
  }
}
