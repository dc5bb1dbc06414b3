/*
 * Binds ReceivedGiftActivity's six annotated views and releases them, under ButterKnife's Unbinder
 * contract. Without an explicit source, the window's decor view is searched. Each lookup throws,
 * naming the field, when the id is absent or its view has a different type.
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

public class ReceivedGiftActivity_ViewBinding implements Unbinder {
  private ReceivedGiftActivity target;

  @UiThread
  public ReceivedGiftActivity_ViewBinding(ReceivedGiftActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceivedGiftActivity_ViewBinding(ReceivedGiftActivity target, View source) {
    this.target = target;

    // The toolbar is looked up by toolbar_setting_content, the same id that CommissionActivity's
    // binding uses for its toolbar.
    target.baseTitleToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_setting_content, "field 'baseTitleToolbar'", BaseTitleToolbar.class);
    target.giftWithdraw = Utils.findRequiredViewAsType(source, R.id.gift_withdraw, "field 'giftWithdraw'", TextView.class);
    target.todayWithdraw = Utils.findRequiredViewAsType(source, R.id.today_withdraw, "field 'todayWithdraw'", TextView.class);
    target.freezeBalance = Utils.findRequiredViewAsType(source, R.id.freeze_balance, "field 'freezeBalance'", TextView.class);
    target.tipDec = Utils.findRequiredViewAsType(source, R.id.tip_dec, "field 'tipDec'", TextView.class);
    target.withdraw = Utils.findRequiredViewAsType(source, R.id.withdraw, "field 'withdraw'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and nulling the field first means a repeated unbind throws
    // rather than clearing the activity twice. The assignments that follow drop every view
    // reference the activity held.
    ReceivedGiftActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleToolbar = null;
    target.giftWithdraw = null;
    target.todayWithdraw = null;
    target.freezeBalance = null;
    target.tipDec = null;
    target.withdraw = null;
  }
}
