/*
 * Binds the views of CommissionActivity's layout into its fields and releases them again, under
 * ButterKnife's Unbinder contract. The one-argument constructor uses the window's decor view as
 * the search root and passes it to the two-argument form, which looks up each id and casts it to
 * the field's type. unbind may be called only once after binding. It clears the stored target
 * first and then nulls each view field, so the activity no longer holds them.
 */
package com.calrora.xixiangyu.ui.account.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.widget.BaseTitleToolbar;

public class CommissionActivity_ViewBinding implements Unbinder {
  private CommissionActivity target;

  @UiThread
  public CommissionActivity_ViewBinding(CommissionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommissionActivity_ViewBinding(CommissionActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field if the id is missing from
    // source or the view has another type, so the layout must contain all nine ids.
    target.baseTitleToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_setting_content, "field 'baseTitleToolbar'", BaseTitleToolbar.class);
    target.commissionWithdraw = Utils.findRequiredViewAsType(source, R.id.commission_withdraw, "field 'commissionWithdraw'", TextView.class);
    target.todayWithdraw = Utils.findRequiredViewAsType(source, R.id.today_withdraw, "field 'todayWithdraw'", TextView.class);
    target.totalNumber = Utils.findRequiredViewAsType(source, R.id.total_number, "field 'totalNumber'", TextView.class);
    target.rechargeNumber = Utils.findRequiredViewAsType(source, R.id.recharge_number, "field 'rechargeNumber'", TextView.class);
    target.diamondReward = Utils.findRequiredViewAsType(source, R.id.diamond_reward, "field 'diamondReward'", TextView.class);
    target.rechargeReward = Utils.findRequiredViewAsType(source, R.id.recharge_reward, "field 'rechargeReward'", TextView.class);
    target.withdraw = Utils.findRequiredViewAsType(source, R.id.withdraw, "field 'withdraw'", Button.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommissionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleToolbar = null;
    target.commissionWithdraw = null;
    target.todayWithdraw = null;
    target.totalNumber = null;
    target.rechargeNumber = null;
    target.diamondReward = null;
    target.rechargeReward = null;
    target.withdraw = null;
    target.share = null;
  }
}
