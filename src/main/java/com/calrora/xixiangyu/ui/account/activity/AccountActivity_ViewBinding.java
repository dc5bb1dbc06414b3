/*
 * Binds AccountActivity's view fields by looking each id up in a source view and assigning it to
 * the matching field, and clears them again on unbind. Construction has to happen after the
 * activity's layout is set, because every lookup is required: an id missing from the layout, or a
 * view of the wrong type, makes the constructor throw with the field name in the message.
 */
package com.calrora.xixiangyu.ui.account.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.widget.CommonTitleView;

public class AccountActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which makes a null value here mean the bindings are already released.
   */
  private AccountActivity target;

  @UiThread
  public AccountActivity_ViewBinding(AccountActivity target) {
    // Uses the window's decor view as the search root, so the views must already be inflated by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountActivity_ViewBinding(AccountActivity target, View source) {
    this.target = target;

    // Each lookup passes the field description so that a failure names the field that could not be
    // bound.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.ctv_account, "field 'titleView'", CommonTitleView.class);
    target.mTvAccountMine = Utils.findRequiredViewAsType(source, R.id.tv_account_mine, "field 'mTvAccountMine'", TextView.class);
    target.mTvAccountOverage = Utils.findRequiredViewAsType(source, R.id.tv_account_overage, "field 'mTvAccountOverage'", TextView.class);
    target.withdraw = Utils.findRequiredViewAsType(source, R.id.tv_account_withdraw, "field 'withdraw'", TextView.class);
    target.mClAccountHeader = Utils.findRequiredViewAsType(source, R.id.cl_account_header, "field 'mClAccountHeader'", ConstraintLayout.class);
    target.mTvAccountDiamond = Utils.findRequiredViewAsType(source, R.id.tv_account_diamond, "field 'mTvAccountDiamond'", TextView.class);
    target.mCardAccountDiamond = Utils.findRequiredViewAsType(source, R.id.card_account_diamond, "field 'mCardAccountDiamond'", CardView.class);
    target.mIvAccountVip = Utils.findRequiredViewAsType(source, R.id.iv_account_vip, "field 'mIvAccountVip'", ImageView.class);
    target.mTvAccountStatus = Utils.findRequiredViewAsType(source, R.id.tv_account_status, "field 'mTvAccountStatus'", TextView.class);
    target.vipIcon = Utils.findRequiredViewAsType(source, R.id.iv_vip_icon, "field 'vipIcon'", ImageView.class);
    target.mTvAccountTip = Utils.findRequiredViewAsType(source, R.id.tv_account_tip, "field 'mTvAccountTip'", TextView.class);
    target.mTvAccountDetail = Utils.findRequiredViewAsType(source, R.id.tv_account_detail, "field 'mTvAccountDetail'", TextView.class);
    target.mCardAccountVip = Utils.findRequiredViewAsType(source, R.id.card_account_vip, "field 'mCardAccountVip'", CardView.class);
    target.mTvAccountBuy = Utils.findRequiredViewAsType(source, R.id.tv_account_buy, "field 'mTvAccountBuy'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_account_recharge, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views, so none can be used after
    // unbind.
    target.titleView = null;
    target.mTvAccountMine = null;
    target.mTvAccountOverage = null;
    target.withdraw = null;
    target.mClAccountHeader = null;
    target.mTvAccountDiamond = null;
    target.mCardAccountDiamond = null;
    target.mIvAccountVip = null;
    target.mTvAccountStatus = null;
    target.vipIcon = null;
    target.mTvAccountTip = null;
    target.mTvAccountDetail = null;
    target.mCardAccountVip = null;
    target.mTvAccountBuy = null;
    target.mRecyclerView = null;
  }
}
