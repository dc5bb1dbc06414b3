/*
 * Assigns ModeAndFeeActivity's 16 annotated view fields by looking up each id under a root view,
 * and sets all of them back to null on unbind. The one-argument constructor takes the window's
 * decor view as the root. Binding stops at the first id that is missing or has the wrong type, so
 * the layout has to provide every one.
 */
package com.calrora.xixiangyu.ui.publish.travel.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.widget.BaseTitleToolbar;
import com.calrora.xixiangyu.widget.MultiRadioGroup;

public class ModeAndFeeActivity_ViewBinding implements Unbinder {
  private ModeAndFeeActivity target;

  @UiThread
  public ModeAndFeeActivity_ViewBinding(ModeAndFeeActivity target) {
    // The decor view holds the content layout only after it is set, so this form must run after
    // that.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModeAndFeeActivity_ViewBinding(ModeAndFeeActivity target, View source) {
    this.target = target;

    // The six mode buttons are looked up in the order 1, 3, 5, 2, 4, 6; each lookup is
    // independent, so the order has no effect.
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.titleToolbar, "field 'titleToolbar'", BaseTitleToolbar.class);
    target.mRbMode1 = Utils.findRequiredViewAsType(source, R.id.rb_mode_1, "field 'mRbMode1'", RadioButton.class);
    target.mRbMode3 = Utils.findRequiredViewAsType(source, R.id.rb_mode_3, "field 'mRbMode3'", RadioButton.class);
    target.mRbMode5 = Utils.findRequiredViewAsType(source, R.id.rb_mode_5, "field 'mRbMode5'", RadioButton.class);
    target.mRbMode2 = Utils.findRequiredViewAsType(source, R.id.rb_mode_2, "field 'mRbMode2'", RadioButton.class);
    target.mRbMode4 = Utils.findRequiredViewAsType(source, R.id.rb_mode_4, "field 'mRbMode4'", RadioButton.class);
    target.mRbMode6 = Utils.findRequiredViewAsType(source, R.id.rb_mode_6, "field 'mRbMode6'", RadioButton.class);
    // The mode group is bound as MultiRadioGroup, so the layout view must be that class or a
    // subclass.
    target.mRgTravelMode = Utils.findRequiredViewAsType(source, R.id.rg_travel_mode, "field 'mRgTravelMode'", MultiRadioGroup.class);
    target.mRbFee1 = Utils.findRequiredViewAsType(source, R.id.rb_fee_1, "field 'mRbFee1'", RadioButton.class);
    target.mRbFee2 = Utils.findRequiredViewAsType(source, R.id.rb_fee_2, "field 'mRbFee2'", RadioButton.class);
    target.mRbFee3 = Utils.findRequiredViewAsType(source, R.id.rb_fee_3, "field 'mRbFee3'", RadioButton.class);
    target.mRbFee4 = Utils.findRequiredViewAsType(source, R.id.rb_fee_4, "field 'mRbFee4'", RadioButton.class);
    target.mRbFee5 = Utils.findRequiredViewAsType(source, R.id.rb_fee_5, "field 'mRbFee5'", RadioButton.class);
    target.mRbFee6 = Utils.findRequiredViewAsType(source, R.id.rb_fee_6, "field 'mRbFee6'", RadioButton.class);
    // Unlike the mode group, the fee group only needs to be a RadioGroup.
    target.mRgTravelFee = Utils.findRequiredViewAsType(source, R.id.rg_travel_fee, "field 'mRgTravelFee'", RadioGroup.class);
    target.mDone = Utils.findRequiredViewAsType(source, R.id.tv_fee_done, "field 'mDone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModeAndFeeActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; any of them read afterwards
    // is null.
    target.titleToolbar = null;
    target.mRbMode1 = null;
    target.mRbMode3 = null;
    target.mRbMode5 = null;
    target.mRbMode2 = null;
    target.mRbMode4 = null;
    target.mRbMode6 = null;
    target.mRgTravelMode = null;
    target.mRbFee1 = null;
    target.mRbFee2 = null;
    target.mRbFee3 = null;
    target.mRbFee4 = null;
    target.mRbFee5 = null;
    target.mRbFee6 = null;
    target.mRgTravelFee = null;
    target.mDone = null;
  }
}
