/*
 * Binds DiamondRechargeActivity's five annotated views from its layout and clears them on unbind,
 * under ButterKnife's Unbinder contract. The single-argument constructor searches from the
 * window's decor view. A missing id, or a view of the wrong type, makes the lookup throw an
 * exception that names the field, so the layout must provide all five.
 */
package com.calrora.xixiangyu.ui.account.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.widget.BaseTitleToolbar;

public class DiamondRechargeActivity_ViewBinding implements Unbinder {
  private DiamondRechargeActivity target;

  @UiThread
  public DiamondRechargeActivity_ViewBinding(DiamondRechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiamondRechargeActivity_ViewBinding(DiamondRechargeActivity target, View source) {
    this.target = target;

    target.actualAccount = Utils.findRequiredViewAsType(source, R.id.actual_account, "field 'actualAccount'", TextView.class);
    target.toolbarSetting = Utils.findRequiredViewAsType(source, R.id.toolbar_setting, "field 'toolbarSetting'", BaseTitleToolbar.class);
    target.diamondBalance = Utils.findRequiredViewAsType(source, R.id.diamond_balance, "field 'diamondBalance'", TextView.class);
    target.diamondCharge = Utils.findRequiredViewAsType(source, R.id.diamond_charge, "field 'diamondCharge'", RecyclerView.class);
    target.nextStep = Utils.findRequiredViewAsType(source, R.id.next_step, "field 'nextStep'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call finds target already null and throws, because target is cleared before the
    // fields are. After a successful call the activity holds none of these views.
    DiamondRechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actualAccount = null;
    target.toolbarSetting = null;
    target.diamondBalance = null;
    target.diamondCharge = null;
    target.nextStep = null;
  }
}
